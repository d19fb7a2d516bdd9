/*
 * Reports presenter; it only exposes Moxy's viewState as its ReportsView so that calls reach
 * attached views.
 */
package com.belderex.technicalsupervision.ui.activities.reports

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class ReportsPresenter : BasePresenterImpl<ReportsView>() {

    override val view: ReportsView = viewState
}

/*
 * Hands Moxy's view state to the base presenter as its view, so the presenter's view calls are
 * queued and replayed.
 */
package com.belderex.technicalsupervision.ui.activities.worklist

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class WorkListPresenter : BasePresenterImpl<WorkListView>() {

    override val view: WorkListView = viewState

}

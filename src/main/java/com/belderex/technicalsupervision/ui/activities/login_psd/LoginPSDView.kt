/*
 * Contract for the PSD login screen, adding showStatus to the members inherited from BaseView,
 * queued with AddToEndSingleStrategy.
 */
package com.belderex.technicalsupervision.ui.activities.login_psd

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoginPSDView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStatus(status: Boolean)

}

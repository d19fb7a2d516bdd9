package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the generated view state for RskrView, which the presenter reaches through
 * viewState.
 */
class `RskrPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RskrView$$State`()
}

package com.belderex.technicalsupervision.ui.dialogs.warning

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name plus "$$ViewStateProvider"
class `WarningPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh state object each time, so every presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WarningView$$State`()
    }
}

package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter class name plus "$$ViewStateProvider".
class `WorkAcceptancePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a new, empty view state, so each presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WorkAcceptanceView$$State`()
    }
}

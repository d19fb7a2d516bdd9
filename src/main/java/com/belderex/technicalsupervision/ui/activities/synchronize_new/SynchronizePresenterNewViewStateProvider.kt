package com.belderex.technicalsupervision.ui.activities.synchronize_new

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `SynchronizePresenterNew$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Moxy calls this to build the view state that replays commands to the view after it is
     * recreated.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SynchronizeViewNew$$State`()
    }
}

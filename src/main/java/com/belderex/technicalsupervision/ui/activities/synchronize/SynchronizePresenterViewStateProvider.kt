package com.belderex.technicalsupervision.ui.activities.synchronize

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its generated class name.
class `SynchronizePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so a new presenter never reuses an old command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SynchronizeView$$State`()
}

package com.belderex.technicalsupervision.ui.activities.reports

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
open class `ReportsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so every presenter instance keeps its own command
     * queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReportsView$$State`()
    }
}

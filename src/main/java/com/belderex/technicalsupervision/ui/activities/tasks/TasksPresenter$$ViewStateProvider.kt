package com.belderex.technicalsupervision.ui.activities.tasks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new TasksView$$State whenever it needs a view state for TasksPresenter.
 */
open class `TasksPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TasksView$$State`()
}

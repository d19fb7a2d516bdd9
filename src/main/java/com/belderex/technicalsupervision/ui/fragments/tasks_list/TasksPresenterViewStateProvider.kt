/*
 * Provides the presenter's view state by creating a new `TasksView$$State` on each request.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TasksPresenter$$ViewStateProvider` : ViewStateProvider() {

        override fun getViewState(): MvpViewState<out MvpView> {
            return `TasksView$$State`()
        }

}

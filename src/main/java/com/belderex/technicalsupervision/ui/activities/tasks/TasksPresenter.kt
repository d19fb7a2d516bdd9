/*
 * Presenter for the tasks screen; it only exposes Moxy's viewState as its view.
 */
package com.belderex.technicalsupervision.ui.activities.tasks

import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

@InjectViewState
class TasksPresenter : BasePresenterImpl<TasksView>() {
    override val view: TasksView = viewState
}

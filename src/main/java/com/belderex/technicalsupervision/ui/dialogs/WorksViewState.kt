/*
 * Records each call the presenter makes on a WorksView and forwards it to the views currently
 * attached, so that a view attached later can be brought to the same state. Each method builds a
 * command object and hands it to viewCommands.beforeApply, which places it in the queue by its
 * strategy. It then calls the same method on each attached view and finally calls afterApply. The
 * queue is the state all methods share, and the before-forward-after order lets the strategy see
 * each command both before and after delivery.
 */
package com.belderex.technicalsupervision.ui.dialogs

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemStatus
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements WorksView itself, so the presenter talks to this object instead of a real view;
 * MvpViewState supplies views, viewCommands and hasNotView.
 */
class `WorksView$$State` : MvpViewState<WorksView>(), WorksView {

    /**
     * Holds the arguments of one bindObjectInfo call so the queue can replay it later through
     * apply; a null systemStatus is passed on unchanged.
     */
    inner class BindObjectInfoCommand(val objectSystem: BindingObjectSystem, val systemStatus: SystemStatus?) : ViewCommand<WorksView>("bindObjectInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.bindObjectInfo(objectSystem, systemStatus)
        }
    }

    override fun bindObjectInfo(objectSystem: BindingObjectSystem, systemStatus: SystemStatus?) {
        val command = BindObjectInfoCommand(objectSystem, systemStatus)
        // Queueing comes before the attach check, so a call made while no view is attached is not
        // lost: it waits in the queue and is applied when a view attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method returns right after queueing and skips afterApply for
        // this call.
        if (hasNotView()) return

        // Each attached view receives the call directly here, not through the command's apply.
        views.forEach {
            it.bindObjectInfo(objectSystem, systemStatus)
        }

        // For AddToEndSingleStrategy afterApply leaves the queue as it is, so the command stays
        // there to be replayed on the next attach.
        viewCommands.afterApply(command)
    }


    /**
     * Under AddToEndSingleStrategy a new ShowStatusesCommand replaces any earlier one in the
     * queue, so only the latest list is replayed: after lists A then B, a newly attached view gets
     * only B.
     */
    inner class ShowStatusesCommand(val statuses: List<StatusObject>) : ViewCommand<WorksView>("showStatuses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showStatuses(statuses)
        }
    }

    override fun showStatuses(statuses: List<StatusObject>) {
        val command = ShowStatusesCommand(statuses)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showStatuses(statuses)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The same replacement rule as for statuses applies, so only the latest causes-of-failure list
     * is kept for replay.
     */
    inner class ShowCausesOfFailureCommand(val causesOfFailure: List<CauseOfFailureObject>) : ViewCommand<WorksView>("showCausesOfFailure", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showCausesOfFailure(causesOfFailure)
        }
    }


    override fun showCausesOfFailure(causesOfFailure: List<CauseOfFailureObject>) {
        val command = ShowCausesOfFailureCommand(causesOfFailure)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCausesOfFailure(causesOfFailure)
        }

        viewCommands.afterApply(command)
    }


    /**
     * This strategy keeps the command after delivery, so a view attached after closeDialog was
     * called also receives closeDialog when it attaches.
     */
    inner class CloseDialogCommand() : ViewCommand<WorksView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.closeDialog()
        }
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last objectSystem passed is kept, and it is replayed to each newly attached view.
     */
    inner class ShowAlreadyAddedInfoCommand(val objectSystem: BindingObjectSystem) : ViewCommand<WorksView>("showAlreadyAddedInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showAlreadyAddedInfo(objectSystem)
        }
    }


    override fun showAlreadyAddedInfo(objectSystem: BindingObjectSystem) {
        val command = ShowAlreadyAddedInfoCommand(objectSystem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlreadyAddedInfo(objectSystem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so replay simply repeats the call.
     */
    inner class SaveRecorSuccessCommand() : ViewCommand<WorksView>("saveRecorSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.saveRecorSuccess()
        }
    }

    override fun saveRecorSuccess() {
        val command = SaveRecorSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.saveRecorSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent action is kept in the queue, and it is handed to runOnUiThread again on
     * each later attach.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<WorksView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.runOnUiThread(action)
        }
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.runOnUiThread(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after delivery like the other AddToEndSingleStrategy commands, so a later
     * attach closes the keyboard again.
     */
    inner class CloseKeyboardCommand() : ViewCommand<WorksView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy drops the command from the queue in afterApply, so a message shown
     * to an attached view is not shown again. A message sent while no view is attached stays
     * queued and is shown once on the next attach.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<WorksView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the resource-id overload of showMessage under the same one-time delivery rule as the
     * text form, as a separate command class.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<WorksView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showMessage(textId)
        }
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back press routed here is delivered once and is not repeated when a view attaches again.
     */
    inner class OnBackButtonClickedCommand() : ViewCommand<WorksView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.onBackButtonClicked()
        }
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate classes, so neither replaces the other; each replaces only its
     * own earlier copy and moves to the end. Show, hide leaves [show, hide] and replay ends
     * hidden; show, hide, show leaves [hide, show] and replay ends shown.
     */
    inner class ShowProgressIndicatorCommand() : ViewCommand<WorksView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its place in the queue relative to ShowProgressIndicatorCommand decides which state a newly
     * attached view ends in.
     */
    inner class HideProgressIndicatorCommand() : ViewCommand<WorksView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.hideProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last showError call is kept; errorText and errorUrl may both be null and are passed
     * through unchanged.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<WorksView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from ShowErrorCommand, so a text error and a resource-id error can both sit in
     * the queue and both be replayed, in the order they were last called.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<WorksView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorksView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(command)
    }

}

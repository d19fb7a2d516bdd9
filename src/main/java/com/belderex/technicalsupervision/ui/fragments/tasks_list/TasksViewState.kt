/*
 * Implements TasksView as a Moxy view state that records each call as a command and forwards it to
 * the attached views. Every override follows the same order: build a command, pass it to
 * viewCommands.beforeApply so its strategy can queue it, return early if no view is attached, call
 * each attached view, then call afterApply. The inner command classes hold the call's arguments
 * and repeat the call in apply when Moxy restores state to a newly attached view. Each command's
 * strategy class decides whether it stays queued (AddToEndSingle) or is dropped after one run
 * (OneExecution).
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.WorkTypeOnObject

import java.util.ArrayList

import kotlin.Pair
import kotlin.Triple

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extending MvpViewState provides the viewCommands queue and the views collection that every
 * override below works with.
 */
class `TasksView$$State` : MvpViewState<TasksView>(), TasksView {

    override fun showStagesList(stagesList: List<Pair<Stage, WorkTypeOnObject?>>, sum: Int) {

        // The command captures the arguments as given, so the queued copy refers to the same list
        // object the caller passed.
        val showStagesListCommand = ShowStagesListCommand(stagesList, sum)

        // beforeApply must run before the hasNotView check, so the command is queued even while no
        // view is attached and can be replayed on attach.
        viewCommands.beforeApply(showStagesListCommand)

        // Returning here skips afterApply, which leaves a OneExecution command pending until a
        // view attaches.
        if (hasNotView()) return

        // All attached views receive the identical arguments. With none attached, this loop is
        // never reached.
        views.forEach {
            it.showStagesList(stagesList, sum)
        }

        // For OneExecutionStateStrategy commands, afterApply is where the command leaves the queue
        // once it has run. For AddToEndSingle it stays.
        viewCommands.afterApply(showStagesListCommand)


    }

    /**
     * The parameter is named it, so the lambda below names its element view. Otherwise the
     * implicit lambda it would shadow the BindingObjectSystem argument.
     */
    override fun showSystemStatus(it: BindingObjectSystem, systemStatus: SystemStatus?, isGuarantee: Boolean) {
        val showSystemStatusCommand = ShowSystemStatusCommand(it, systemStatus, isGuarantee)

        viewCommands.beforeApply(showSystemStatusCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSystemStatus(it, systemStatus, isGuarantee)
        }

        viewCommands.afterApply(showSystemStatusCommand)

    }

    /**
     * Only the latest value survives replay. For example, calling true then false leaves a single
     * command with false.
     */
    override fun showSyncIcon(showIcon: Boolean) {
        val showSyncIconCommand = ShowSyncIconCommand(showIcon)

        viewCommands.beforeApply(showSyncIconCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSyncIcon(showIcon)
        }

        viewCommands.afterApply(showSyncIconCommand)

    }

    /**
     * OneExecutionStateStrategy: if no view is attached, the dialog opens once on the next attach
     * and is then removed, so rotating the screen does not reopen it.
     */
    override fun showTechnologiesDialog(list: ArrayList<BindObjectTechnology>, bindingObjectSystem: BindingObjectSystem) {
        val showTechnologiesDialogCommand = ShowTechnologiesDialogCommand(list, bindingObjectSystem)

        viewCommands.beforeApply(showTechnologiesDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showTechnologiesDialog(list, bindingObjectSystem)
        }

        viewCommands.afterApply(showTechnologiesDialogCommand)

    }

    /**
     * Under AddToEndSingle, a re-attached view gets only the most recent text, not the whole
     * sequence of log calls.
     */
    override fun writeToLog(text: String) {
        val writeToLogCommand = WriteToLogCommand(text)

        viewCommands.beforeApply(writeToLogCommand)

        if (hasNotView()) return

        views.forEach {
            it.writeToLog(text)
        }

        viewCommands.afterApply(writeToLogCommand)

    }

    /**
     * The command keeps the caller's ArrayList reference. Changing that list later changes what a
     * replay shows.
     */
    override fun showIndicators(listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>) {
        val showIndicatorsCommand = ShowIndicatorsCommand(listIndicators)

        viewCommands.beforeApply(showIndicatorsCommand)

        if (hasNotView()) return

        views.forEach {
            it.showIndicators(listIndicators)
        }

        viewCommands.afterApply(showIndicatorsCommand)

    }

    /**
     * Both arguments may be null and are forwarded unchanged. Deciding what null means is left to
     * the view.
     */
    override fun showArchive(archive: Archive?, bindingObjectSystem: BindingObjectSystem?) {
        val showArchiveCommand = ShowArchiveCommand(archive, bindingObjectSystem)

        viewCommands.beforeApply(showArchiveCommand)

        if (hasNotView()) return

        views.forEach {
            it.showArchive(archive, bindingObjectSystem)
        }

        viewCommands.afterApply(showArchiveCommand)

    }

    /**
     * This command carries no data, so replaying it only repeats the call.
     */
    override fun showLoadArchiveView() {
        val showLoadArchiveViewCommand = ShowLoadArchiveViewCommand()

        viewCommands.beforeApply(showLoadArchiveViewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showLoadArchiveView()
        }

        viewCommands.afterApply(showLoadArchiveViewCommand)

    }

    /**
     * Queued with AddToEndSingle, the last Runnable stays in the queue and runs again when a view
     * attaches.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)

        viewCommands.beforeApply(runOnUiThreadCommand)

        if (hasNotView()) return

        views.forEach {
            it.runOnUiThread(action)
        }

        viewCommands.afterApply(runOnUiThreadCommand)

    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()

        viewCommands.beforeApply(closeKeyboardCommand)

        if (hasNotView()) return

        views.forEach {
            it.closeKeyboard()
        }

        viewCommands.afterApply(closeKeyboardCommand)

    }

    /**
     * Both showMessage overloads use the tag "showMessage" but separate command classes. Each is
     * OneExecution, so a message is delivered once.
     */
    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)

        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(text)
        }

        viewCommands.afterApply(showMessageCommand)

    }

    /**
     * This overload takes an Int identifier instead of text and is recorded by
     * ShowMessage1Command.
     */
    override fun showMessage(textId: Int) {
        val showMessage1Command = ShowMessage1Command(textId)

        viewCommands.beforeApply(showMessage1Command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(textId)
        }

        viewCommands.afterApply(showMessage1Command)

    }

    /**
     * OneExecution, so a back action is not repeated when a view re-attaches.
     */
    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()

        viewCommands.beforeApply(onBackButtonClickedCommand)

        if (hasNotView()) return

        views.forEach {
            it.onBackButtonClicked()
        }

        viewCommands.afterApply(onBackButtonClickedCommand)

    }

    /**
     * Show and hide progress are separate commands, so both can sit in the queue. Replay follows
     * their queue order. For example, show, hide, show ends as hide then show, leaving the
     * indicator visible.
     */
    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()

        viewCommands.beforeApply(showProgressIndicatorCommand)

        if (hasNotView()) return

        views.forEach {
            it.showProgressIndicator()
        }

        viewCommands.afterApply(showProgressIndicatorCommand)

    }

    override fun hideProgressIndicator() {

        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()

        viewCommands.beforeApply(hideProgressIndicatorCommand)

        if (hasNotView()) return

        views.forEach {
            it.hideProgressIndicator()
        }

        viewCommands.afterApply(hideProgressIndicatorCommand)

    }

    /**
     * showError and showErrorInt are separate commands, so a text error and a resource error can
     * both be queued and replayed.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)

        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        views.forEach {
            it.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(showErrorCommand)

    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)

        viewCommands.beforeApply(showErrorIntCommand)

        if (hasNotView()) return

        views.forEach {
            it.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(showErrorIntCommand)

    }


    /**
     * Holds the stage pairs and sum. apply repeats showStagesList with them when the queue is
     * replayed.
     */
    inner class ShowStagesListCommand(val stagesList: List<Pair<Stage, WorkTypeOnObject?>>,
                                      val sum: Int)
        : ViewCommand<TasksView>("showStagesList",
            AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply on the target view during replay, outside the overrides above.
         */
        override fun apply(mvpView: TasksView) {
            mvpView.showStagesList(stagesList, sum)
        }

    }


    /**
     * The field keeps the name it so that apply passes the same BindingObjectSystem the original
     * call received.
     */
    inner class ShowSystemStatusCommand(val it: BindingObjectSystem, val systemStatus: SystemStatus?,
                                        val isGuarantee: Boolean)
        : ViewCommand<TasksView>("showSystemStatus",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showSystemStatus(it, systemStatus, isGuarantee)
        }

    }


    inner class ShowSyncIconCommand(val showIcon: Boolean)
        : ViewCommand<TasksView>("showSyncIcon",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showSyncIcon(showIcon)
        }

    }


    /**
     * The strategy class here must match the interface annotation, or the dialog would be kept and
     * reopened on every attach.
     */
    inner class ShowTechnologiesDialogCommand(val list: ArrayList<BindObjectTechnology>,
                                              val bindingObjectSystem: BindingObjectSystem)
        : ViewCommand<TasksView>("showTechnologiesDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showTechnologiesDialog(list, bindingObjectSystem)
        }

    }


    inner class WriteToLogCommand(val text: String)
        : ViewCommand<TasksView>("writeToLog",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.writeToLog(text)
        }

    }


    /**
     * Holds the same list reference passed to showIndicators and passes it unchanged to the view.
     */
    inner class ShowIndicatorsCommand(val listIndicators: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>)
        : ViewCommand<TasksView>("showIndicators",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showIndicators(listIndicators)
        }

    }


    inner class ShowArchiveCommand(val archive: Archive?, val bindingObjectSystem: BindingObjectSystem?)
        : ViewCommand<TasksView>("showArchive",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showArchive(archive, bindingObjectSystem)
        }

    }


    inner class ShowLoadArchiveViewCommand
        : ViewCommand<TasksView>("showLoadArchiveView",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showLoadArchiveView()
        }

    }


    /**
     * The stored Runnable is run again by apply on replay, so it must tolerate being executed more
     * than once.
     */
    inner class RunOnUiThreadCommand(val action: Runnable)
        : ViewCommand<TasksView>("runOnUiThread",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.runOnUiThread(action)
        }

    }


    inner class CloseKeyboardCommand
        : ViewCommand<TasksView>("closeKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.closeKeyboard()
        }

    }


    /**
     * Holds the nullable text, which the view receives as is.
     */
    inner class ShowMessageCommand(val text: String?)
        : ViewCommand<TasksView>("showMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showMessage(text)
        }

    }


    inner class ShowMessage1Command(val textId: Int)
        : ViewCommand<TasksView>("showMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showMessage(textId)
        }

    }


    inner class OnBackButtonClickedCommand
        : ViewCommand<TasksView>("onBackButtonClicked",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.onBackButtonClicked()
        }

    }


    /**
     * Has no fields. apply only triggers the indicator on the view.
     */
    inner class ShowProgressIndicatorCommand
        : ViewCommand<TasksView>("showProgressIndicator",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showProgressIndicator()
        }

    }


    inner class HideProgressIndicatorCommand
        : ViewCommand<TasksView>("hideProgressIndicator",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.hideProgressIndicator()
        }

    }


    /**
     * Keeps the text and URL together, so both reach the view on replay.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?)
        : ViewCommand<TasksView>("showError",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showError(errorText, errorUrl)
        }

    }


    /**
     * Keeps the string identifier with the optional URL, and apply passes both to showErrorInt.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?)
        : ViewCommand<TasksView>("showErrorInt",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }

    }

}

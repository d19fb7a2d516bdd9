/*
 * Implements LoadLocationView as a Moxy view state. Each call wraps its arguments in a command
 * object, lets the command's strategy update the queue, forwards the call to every attached view,
 * then lets the strategy finish. Commands left in the queue are replayed to views that attach
 * later, so the presenter can call these methods while no view exists. Each nested command class
 * stores its arguments and repeats the same view call in apply, and its strategy decides whether
 * it stays queued.
 */
package com.belderex.technicalsupervision.ui.activities.load_location

import com.belderex.technicalsupervision.data.SyncInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Covers LoadLocationView's own methods and those inherited from BaseView. Every override keeps
 * the same order: beforeApply, then the view loop, then afterApply.
 */
class `LoadLocationView$$State` : MvpViewState<LoadLocationView>(), LoadLocationView {
    override fun showError(s: String) {
        val showErrorCommand = ShowErrorCommand(s)
        // beforeApply must come first. With AddToEndSingleStrategy it drops any queued
        // ShowErrorCommand and appends this one, so a later view sees the newest message.
        viewCommands.beforeApply(showErrorCommand)

        // With no view attached the method returns early and skips afterApply. The command stays
        // queued and is applied when a view attaches.
        if (hasNotView()) return

        // Attached views get the call directly, not through the queue.
        for (view in views) {
            view.showError(s)
        }

        // AddToEndSingleStrategy's afterApply leaves the queue unchanged, so this command is kept
        // for replay.
        viewCommands.afterApply(showErrorCommand)
    }

    override fun emptyPsd() {
        val emptyPsdCommand = EmptyPsdCommand()
        viewCommands.beforeApply(emptyPsdCommand)

        if (hasNotView()) return

        for (view in views) {
            view.emptyPsd()
        }

        viewCommands.afterApply(emptyPsdCommand)
    }

    override fun showLoadingString(file: String) {
        val showLoadingStringCommand = ShowLoadingStringCommand(file)
        viewCommands.beforeApply(showLoadingStringCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingString(file)
        }

        viewCommands.afterApply(showLoadingStringCommand)
    }

    /**
     * Only one ShowSyncStateCommand stays queued. A reattached view therefore gets the last pair,
     * such as (false, false) from first attach, until a newer call replaces it.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean) {
        val showSyncStateCommand = ShowSyncStateCommand(isFinished, isSuccess)
        viewCommands.beforeApply(showSyncStateCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSyncState(isFinished, isSuccess)
        }

        viewCommands.afterApply(showSyncStateCommand)
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
        val showSyncErrorsDialogStateCommand = ShowSyncErrorsDialogStateCommand(errorSyncInfoList)
        viewCommands.beforeApply(showSyncErrorsDialogStateCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSyncErrorsDialogState(errorSyncInfoList)
        }

        viewCommands.afterApply(showSyncErrorsDialogStateCommand)
    }

    override fun showErrorDialog() {
        val showErrorDialogCommand = ShowErrorDialogCommand()
        viewCommands.beforeApply(showErrorDialogCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorDialog()
        }

        viewCommands.afterApply(showErrorDialogCommand)
    }

    override fun updateComplete() {
        val updateCompleteCommand = UpdateCompleteCommand()
        viewCommands.beforeApply(updateCompleteCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateComplete()
        }

        viewCommands.afterApply(updateCompleteCommand)
    }

    /**
     * The Runnable also goes through AddToEndSingleStrategy, so the most recent action is kept and
     * runs again on a view that attaches later.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)

        if (hasNotView()) return

        for (view in views) {
            view.runOnUiThread(action)
        }

        viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)

        if (hasNotView()) return

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(closeKeyboardCommand)
    }

    /**
     * The two showMessage overloads use separate command classes, ShowMessageCommand and
     * ShowMessage1Command, so the text and resource-id forms are queued independently.
     */
    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)

        // These commands use OneExecutionStateStrategy. Returning here before afterApply keeps the
        // message queued until a view has shown it once.
        if (hasNotView()) return

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    override fun showMessage(textId: Int) {
        val showMessageCommand = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(textId)
        }

        // afterApply removes the one-execution command, so the message is not shown again on
        // reattach.
        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * The back action is also one-shot: it is delivered once, then dropped.
     */
    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onBackButtonClicked()
        }

        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressIndicator()
        }

        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgressIndicator()
        }

        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    /**
     * ShowError1Command shares the tag showError with ShowErrorCommand but is a separate class, so
     * each keeps its own latest entry.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowError1Command(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * This is the string-resource form of the error with an optional URL, kept as its own latest
     * command.
     */
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(showErrorCommand)
    }


    /**
     * Holds the message so apply can repeat the exact call on a view that attaches later. The tag
     * and strategy go to ViewCommand.
     */
    class ShowErrorCommand(val s: String) : ViewCommand<LoadLocationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showError(s)
        }
    }

    class EmptyPsdCommand : ViewCommand<LoadLocationView>("emptyPsd", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.emptyPsd()
        }
    }

    class ShowLoadingStringCommand(val file: String) : ViewCommand<LoadLocationView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showLoadingString(file)
        }
    }

    /**
     * The flags are stored in the same order as showSyncState's parameters, isFinished then
     * isSuccess.
     */
    class ShowSyncStateCommand(val isFinished: Boolean, val isSuccess: Boolean) : ViewCommand<LoadLocationView>("showSyncState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showSyncState(isFinished, isSuccess)
        }
    }

    class ShowSyncErrorsDialogStateCommand(val errorSyncInfoList: List<SyncInfo>) : ViewCommand<LoadLocationView>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showSyncErrorsDialogState(errorSyncInfoList)
        }
    }

    class ShowErrorDialogCommand : ViewCommand<LoadLocationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showErrorDialog()
        }
    }

    class UpdateCompleteCommand : ViewCommand<LoadLocationView>("updateComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.updateComplete()
        }
    }

    /**
     * Stores the Runnable itself; apply passes it to the view's runOnUiThread.
     */
    class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<LoadLocationView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.runOnUiThread(action)
        }
    }

    class CloseKeyboardCommand : ViewCommand<LoadLocationView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Under OneExecutionStateStrategy this command is removed from the queue after its first
     * apply.
     */
    class ShowMessageCommand(val text: String?) : ViewCommand<LoadLocationView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * Same tag as ShowMessageCommand, but it carries a resource id.
     */
    class ShowMessage1Command(val textId: Int) : ViewCommand<LoadLocationView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showMessage(textId)
        }
    }

    class OnBackButtonClickedCommand : ViewCommand<LoadLocationView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide progress are separate classes, so the queue can hold one of each, and the
     * latest call always sits last. For example, show, hide, show leaves hide then show, so replay
     * ends with the indicator visible.
     */
    class ShowProgressIndicatorCommand : ViewCommand<LoadLocationView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showProgressIndicator()
        }
    }

    class HideProgressIndicatorCommand : ViewCommand<LoadLocationView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.hideProgressIndicator()
        }
    }

    class ShowError1Command(val errorText: String?, val errorUrl: String?) : ViewCommand<LoadLocationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Keeps stringId and errorUrl so a reattached view shows the same resource-based error.
     */
    class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<LoadLocationView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadLocationView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

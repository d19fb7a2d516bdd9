/*
 * Records every `ArchiveView` call as a Moxy command and sends it on to the attached views. Each
 * method wraps its arguments in a command and passes it to `viewCommands.beforeApply`, so the
 * command's strategy can update the queue. If no view is attached it stops there; otherwise it
 * calls the same method on each view, then `afterApply`. A view that attaches later receives the
 * queued commands, so calls made while the activity is gone are not lost. Under
 * `AddToEndSingleStrategy`, commands with the same tag replace each other, while
 * `OneExecutionStateStrategy` commands are delivered once.
 */
package com.belderex.technicalsupervision.ui.activities.archive

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements `ArchiveView` itself, so callers use it like a view while it decides what to store
 * and whom to forward to.
 */
class `ArchiveView$$State` : MvpViewState<ArchiveView>(), ArchiveView {
    override fun showStatus(status: Boolean) {
        val showStatusCommand = ShowStatusCommand(status)
        // Queuing comes before the view check, so the command is kept even when no view is
        // attached; swapping the two would drop those calls.
        viewCommands.beforeApply(showStatusCommand)
        // Returning here skips `afterApply`, so the command stays in the queue until a view
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStatus(status)
        }
        // `afterApply` lets the strategy act after delivery; under `AddToEndSingleStrategy` the
        // command stays queued for later replay.
        viewCommands.afterApply(showStatusCommand)
    }

    override fun showLoadingString(stringId: Int) {
        val showLoadingStringCommand = ShowLoadingStringCommand(stringId)
        viewCommands.beforeApply(showLoadingStringCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingString(stringId)
        }
        viewCommands.afterApply(showLoadingStringCommand)
    }

    override fun showLoadingString(string: String) {
        // Its command uses the same `"showLoadingString"` tag as the Int overload, so a String
        // call replaces a pending Int call and the reverse.
        val showLoadingString1Command = ShowLoadingString1Command(string)
        viewCommands.beforeApply(showLoadingString1Command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingString(string)
        }
        viewCommands.afterApply(showLoadingString1Command)
    }

    override fun showSecondaryLoadingString(string: String) {
        val showSecondaryLoadingStringCommand = ShowSecondaryLoadingStringCommand(string)
        viewCommands.beforeApply(showSecondaryLoadingStringCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSecondaryLoadingString(string)
        }
        viewCommands.afterApply(showSecondaryLoadingStringCommand)
    }

    override fun showSecondaryLoadingString(string: Int) {
        // Shares the `"showSecondaryLoadingString"` tag with the String overload, so only the
        // newer of the two survives in the queue.
        val showSecondaryLoadingString1Command = ShowSecondaryLoadingString1Command(string)
        viewCommands.beforeApply(showSecondaryLoadingString1Command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSecondaryLoadingString(string)
        }
        viewCommands.afterApply(showSecondaryLoadingString1Command)
    }

    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String?) {
        // If `showSyncState(false, false, null)` and then `showSyncState(true, false, "x")` are
        // called while detached, only the second remains, and a reattached view gets the final
        // state once.
        val showSyncStateCommand = ShowSyncStateCommand(isFinished, isSuccess, errorText)
        viewCommands.beforeApply(showSyncStateCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSyncState(isFinished, isSuccess, errorText)
        }
        viewCommands.afterApply(showSyncStateCommand)
    }

    /**
     * The methods from here down are not declared in `ArchiveView`, so they come through
     * `BaseView`, yet they follow the same record-then-forward pattern.
     */
    override fun runOnUiThread(action: Runnable) {
        // The `Runnable` is stored in the queue, so the latest action can run again when a view
        // reattaches.
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.runOnUiThread(action)
        }
        viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(text: String?) {
        // Its command uses `OneExecutionStateStrategy`, so a message sent while detached is shown
        // once on attach and not repeated on later reattaches.
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    override fun showMessage(textId: Int) {
        // Shares the `"showMessage"` tag and one-execution strategy with the String overload.
        val showMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessage1Command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(textId)
        }
        viewCommands.afterApply(showMessage1Command)
    }

    override fun onBackButtonClicked() {
        // A one-execution command, so a queued back press is handed over once rather than on every
        // reattach.
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    override fun showProgressIndicator() {
        // Show and hide have different tags, so both can sit in the queue; replay follows call
        // order, so `[show, hide]` leaves the indicator hidden.
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        // Both arguments are stored as given, including `null`s, and passed on untouched.
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        // The `"showErrorInt"` tag differs from `"showError"`, so a text error and a resource
        // error can both stay queued and both be replayed.
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(showErrorIntCommand)
    }

    /**
     * Each command class stores one call's arguments; the first constructor argument is the tag
     * strategies compare, and the second is the strategy class.
     */
    inner class ShowStatusCommand(
        val status: Boolean
    ) : ViewCommand<ArchiveView>("showStatus", AddToEndSingleStrategy::class.java) {
        /**
         * Called by the view state when replaying queued commands onto a newly attached view.
         */
        override fun apply(mvpView: ArchiveView) {
            mvpView.showStatus(status)
        }
    }

    inner class ShowLoadingStringCommand(
        val stringId: Int
    ) : ViewCommand<ArchiveView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showLoadingString(stringId)
        }
    }

    /**
     * The same tag as `ShowLoadingStringCommand` is what makes the two overloads replace each
     * other.
     */
    inner class ShowLoadingString1Command(
        val string: String
    ) : ViewCommand<ArchiveView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showLoadingString(string)
        }
    }

    inner class ShowSecondaryLoadingStringCommand(
        val string: String
    ) : ViewCommand<ArchiveView>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showSecondaryLoadingString(string)
        }
    }

    inner class ShowSecondaryLoadingString1Command(
        val string: Int
    ) : ViewCommand<ArchiveView>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showSecondaryLoadingString(string)
        }
    }

    /**
     * Stores all three arguments, including a nullable `errorText`, so a replay repeats the exact
     * call.
     */
    inner class ShowSyncStateCommand(
        val isFinished: Boolean,
        val isSuccess: Boolean,
        val errorText: String?
    ) : ViewCommand<ArchiveView>("showSyncState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showSyncState(isFinished, isSuccess, errorText)
        }
    }

    /**
     * Holds a reference to the `Runnable` for as long as the command stays queued.
     */
    inner class RunOnUiThreadCommand(
        val action: Runnable
    ) : ViewCommand<ArchiveView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.runOnUiThread(action)
        }
    }

    /**
     * Has no arguments, so replay simply repeats the call.
     */
    inner class CloseKeyboardCommand : ViewCommand<ArchiveView>(
        "closeKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * The one-execution strategy drops this command after its first delivery.
     */
    inner class ShowMessageCommand(
        val text: String?
    ) : ViewCommand<ArchiveView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(
        val textId: Int
    ) : ViewCommand<ArchiveView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Also one-execution, like the message commands.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<ArchiveView>(
        "onBackButtonClicked",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Keeps its own tag, separate from the hide command.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<ArchiveView>(
        "showProgressIndicator",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<ArchiveView>(
        "hideProgressIndicator",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * The tag `"showError"` means a newer text error replaces an older queued one.
     */
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<ArchiveView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Replays the resource-id error with its URL.
     */
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<ArchiveView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArchiveView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

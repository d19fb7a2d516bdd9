/*
 * Records each WarningView call as a command in Moxy's queue and forwards it to every attached
 * view, so a view that attaches later is replayed the calls it missed. Each override builds a
 * command object holding its arguments and passes it to beforeApply, where the command's strategy
 * updates the queue. It then calls the method directly on each view and ends with afterApply. The
 * inner command classes keep the arguments and, in apply, repeat the same call on one view during
 * replay.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `WarningView$$State` : MvpViewState<WarningView>(), WarningView {
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand: `WarningView$$State`.RunOnUiThreadCommand = RunOnUiThreadCommand(action)
        // beforeApply runs before the view check so the strategy queues the command even when no
        // view is attached.
        viewCommands.beforeApply(runOnUiThreadCommand)
        // With no view attached the method returns after queuing and skips afterApply, so a
        // one-execution command stays queued until a view attaches and receives it.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly, not through the command's apply.
        for (item: WarningView in views) {
            item.runOnUiThread(action)
        }
        // afterApply lets the strategy react to delivery; one-execution commands are dropped from
        // the queue here, so the next attach does not replay them.
        viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand: `WarningView$$State`.CloseKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(text: String?) {
        val showMessageCommand: `WarningView$$State`.ShowMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.showMessage(text)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * Overload for a string resource id; ShowMessageCommand is already taken, so its command class
     * is ShowMessage1Command, and both commands share the tag showMessage.
     */
    override fun showMessage(textId: Int) {
        val showMessageCommand: `WarningView$$State`.ShowMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.showMessage(textId)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand: `WarningView$$State`.OnBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.onBackButtonClicked()
        }
        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    /**
     * Show and hide are separate command types, so add-to-end-single keeps one of each; show,
     * hide, show while detached leaves hide then show queued, and replay ends with progress
     * visible.
     */
    override fun showProgressIndicator() {
        val showProgressIndicatorCommand: `WarningView$$State`.ShowProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.showProgressIndicator()
        }
        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand: `WarningView$$State`.HideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.hideProgressIndicator()
        }
        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand: `WarningView$$State`.ShowErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand: `WarningView$$State`.ShowErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) {
            return
        }
        for (item: WarningView in views) {
            item.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(showErrorIntCommand)
    }

    // inner classes
    inner class RunOnUiThreadCommand(action: Runnable) : ViewCommand<WarningView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        /**
         * Stored so replay reruns the same Runnable; add-to-end-single keeps only the newest
         * runOnUiThread command, so an earlier one queued while detached is dropped.
         */
        val action: Runnable

        init {
            this.action = action
        }

        override fun apply(mvpView: WarningView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand() : ViewCommand<WarningView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WarningView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * One-execution strategy: once delivered, the message is not replayed on a later attach.
     */
    inner class ShowMessageCommand(text: String?) : ViewCommand<WarningView>("showMessage", OneExecutionStateStrategy::class.java) {
        val text: String?

        init {
            this.text = text
        }

        override fun apply(mvpView: WarningView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(textId: Int) : ViewCommand<WarningView>("showMessage", OneExecutionStateStrategy::class.java) {
        val textId: Int

        init {
            this.textId = textId
        }

        override fun apply(mvpView: WarningView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Also one-execution, so a delivered back action is not repeated when a view re-attaches.
     */
    inner class OnBackButtonClickedCommand() : ViewCommand<WarningView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WarningView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand() : ViewCommand<WarningView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WarningView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand() : ViewCommand<WarningView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WarningView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * A new showError replaces any queued showError, so only the latest error is replayed.
     */
    inner class ShowErrorCommand(errorText: String?, errorUrl: String?) : ViewCommand<WarningView>("showError", AddToEndSingleStrategy::class.java) {
        val errorText: String?
        val errorUrl: String?

        init {
            this.errorText = errorText
            this.errorUrl = errorUrl
        }

        override fun apply(mvpView: WarningView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Separate type from ShowErrorCommand, so a queued showError and showErrorInt can both stay
     * and replay in queue order.
     */
    inner class ShowErrorIntCommand(stringId: Int, errorUrl: String?) : ViewCommand<WarningView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        val stringId: Int
        val errorUrl: String?

        init {
            this.stringId = stringId
            this.errorUrl = errorUrl
        }

        override fun apply(mvpView: WarningView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Acts as the Moxy view state for TasksView. Each view method is wrapped in a command object and
 * registered through viewCommands.beforeApply. It is then forwarded to every attached view, and
 * afterApply is called at the end. When no view is attached, the method returns after registering,
 * so the command stays queued for Moxy to replay when a view attaches. Each command carries a
 * strategy. AddToEndSingleStrategy keeps only the latest command of its kind for replay, so
 * progress state and errors are restored after recreation. OneExecutionStateStrategy drops a
 * command once it has run, so messages and back presses are not repeated.
 */
package com.belderex.technicalsupervision.ui.activities.tasks

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `TasksView$$State` : MvpViewState<TasksView>(), TasksView {
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        // Registering comes before the view check so the call is not lost while the screen is
        // detached.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, which leaves the command queued for a later attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.runOnUiThread(action)
        }

        // afterApply lets the command's strategy decide whether it stays queued after being
        // delivered.
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(textId: Int) {
        // This overload gets its own command class because it carries an Int, yet it shares the
        // "showMessage" tag with the String version.
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, only the most recent runnable is kept for replay, and earlier
     * queued ones are discarded.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<TasksView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<TasksView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * A message sent while no view is attached is shown once on the next attach. It is then
     * dropped and not shown again after later recreations.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<TasksView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) : ViewCommand<TasksView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<TasksView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<TasksView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<TasksView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * The last error stays queued, so a recreated view shows it again together with its URL.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<TasksView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<TasksView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TasksView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Sits between SignaturePresenter and the views attached to it. Each BaseView call is wrapped in a
 * command and handed to viewCommands.beforeApply, so the queue can store it under its strategy.
 * The call is then forwarded to every attached view and reported through afterApply. If no view is
 * attached, the method returns after beforeApply, and the queued command is replayed when a view
 * attaches. AddToEndSingleStrategy commands keep only the latest call per tag.
 * OneExecutionStateStrategy commands are delivered once and then dropped.
 */
package com.belderex.technicalsupervision.ui.dialogs.signature

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SignatureView$$State` : MvpViewState<SignatureView>(), SignatureView {
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        // beforeApply runs before the view check so that the command is queued even while no view
        // is attached.
        viewCommands.beforeApply(runOnUiThreadCommand)

        if (hasNotView()) return

        for (view in views) {
            view.runOnUiThread(action)
        }

        // afterApply lets the strategy decide what to keep once the command has been delivered;
        // one-execution commands are removed from the queue here.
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

    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(showMessageCommand)
    }

    override fun showMessage(textId: Int) {
        // The Int overload has its own command class but shares the tag showMessage and the
        // one-execution strategy, so each call reaches a view exactly once.
        val showMessageCommand = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(textId)
        }

        viewCommands.afterApply(showMessageCommand)
    }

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

    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(showErrorCommand)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(showErrorIntCommand)
    }

    /**
     * With AddToEndSingleStrategy only the newest Runnable is kept for replay, so an action still
     * pending while no view is attached is replaced by the next one.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<SignatureView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<SignatureView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<SignatureView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) : ViewCommand<SignatureView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * One-execution, so a back press is not repeated when a view reattaches.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<SignatureView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide use different tags, so both can sit in the queue. Each new call moves its tag
     * to the end, so replay ends with the latest one: show then hide leaves [show, hide] and
     * replays as hidden.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<SignatureView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<SignatureView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Kept in the queue, so the last error is shown again to a reattached view until another
     * showError replaces it.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<SignatureView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<SignatureView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SignatureView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

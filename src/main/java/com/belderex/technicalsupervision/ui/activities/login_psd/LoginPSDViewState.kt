/*
 * Stands between LoginPSDPresenter and the attached LoginPSDView instances by turning each view
 * call into a command object that Moxy queues and replays. Each override builds its command and
 * hands it to viewCommands.beforeApply so the strategy can record it. It stops there if no view is
 * attached; otherwise it calls the method on every attached view and then lets afterApply tidy the
 * queue. A view that attaches later receives the queued commands, so the presenter can call view
 * methods at any time.
 */
package com.belderex.technicalsupervision.ui.activities.login_psd

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `LoginPSDView$$State` : MvpViewState<LoginPSDView>(), LoginPSDView {
    
    /**
     * When no view is attached, the early return leaves the command queued, so showStatus(true)
     * sent while the activity is detached reaches it on attach, and afterApply runs only after
     * views were actually called.
     */
    override fun showStatus(status: Boolean) {
        val command: ViewCommand<LoginPSDView> = ShowStatusCommand(status)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.showStatus(status)
        viewCommands.afterApply(command)
    }
    /**
     * The Runnable is held inside the command, so it stays referenced while queued and runs on
     * each view that later gets the replay.
     */
    override fun runOnUiThread(action: Runnable) {
        val command: ViewCommand<LoginPSDView> = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.runOnUiThread(action)
        viewCommands.afterApply(command)
    }
    override fun closeKeyboard() {
        val command: ViewCommand<LoginPSDView> = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.closeKeyboard()
        viewCommands.afterApply(command)
    }
    /**
     * OneExecutionStateStrategy queues the command before delivery and drops it in afterApply, so
     * a message shown to an attached view is not shown again, while one sent with no view waits
     * for the next attach.
     */
    override fun showMessage(text: String?) {
        val command: ViewCommand<LoginPSDView> = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.showMessage(text)
        viewCommands.afterApply(command)
    }
    override fun showMessage(textId: Int) {
        val command: ViewCommand<LoginPSDView> = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.showMessage(textId)
        viewCommands.afterApply(command)
    }
    override fun onBackButtonClicked() {
        val command: ViewCommand<LoginPSDView> = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.onBackButtonClicked()
        viewCommands.afterApply(command)
    }
    override fun showProgressIndicator() {
        val command: ViewCommand<LoginPSDView> = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.showProgressIndicator()
        viewCommands.afterApply(command)
    }
    override fun hideProgressIndicator() {
        val command: ViewCommand<LoginPSDView> = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.hideProgressIndicator()
        viewCommands.afterApply(command)
    }
    override fun showError(errorText: String?, errorUrl: String?) {
        val command: ViewCommand<LoginPSDView> = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.showError(errorText, errorUrl)
        viewCommands.afterApply(command)
    }
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command: ViewCommand<LoginPSDView> = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: LoginPSDView in views)
            view.showErrorInt(stringId, errorUrl)
        viewCommands.afterApply(command)
    }
    /**
     * Under AddToEndSingleStrategy a new command of this class replaces the queued one and goes to
     * the end, so after showStatus(false) and then showStatus(true) only true is replayed.
     */
    inner class ShowStatusCommand(
        val status: Boolean
    ) : ViewCommand<LoginPSDView>("showStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.showStatus(status)
        }
    }
    inner class RunOnUiThreadCommand(
        val action: Runnable
    ) : ViewCommand<LoginPSDView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.runOnUiThread(action)
        }
    }
    inner class CloseKeyboardCommand : ViewCommand<LoginPSDView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.closeKeyboard()
        }
    }
    inner class ShowMessageCommand(
        val text: String?
    ) : ViewCommand<LoginPSDView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.showMessage(text)
        }
    }
    inner class ShowMessage1Command(
        val textId: Int
    ) : ViewCommand<LoginPSDView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.showMessage(textId)
        }
    }
    inner class OnBackButtonClickedCommand : ViewCommand<LoginPSDView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.onBackButtonClicked()
        }
    }
    /**
     * Show and hide are separate classes, so each keeps its own latest entry; after show, hide,
     * show the queue holds hide and then show, and a reattached view ends with the indicator
     * visible.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<LoginPSDView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.showProgressIndicator()
        }
    }
    inner class HideProgressIndicatorCommand : ViewCommand<LoginPSDView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.hideProgressIndicator()
        }
    }
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<LoginPSDView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.showError(errorText, errorUrl)
        }
    }
    /**
     * Works like ShowErrorCommand but takes a string resource id; as a separate class it keeps its
     * own latest queued entry alongside any queued showError.
     */
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<LoginPSDView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginPSDView) {
            view.showErrorInt(stringId, errorUrl)
        }
    }
}

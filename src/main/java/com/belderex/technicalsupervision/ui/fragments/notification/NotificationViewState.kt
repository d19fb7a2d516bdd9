/*
 * Buffers NotificationView calls so a presenter can make them whether or not a view is attached.
 * Each override wraps its arguments in a command and hands it to viewCommands.beforeApply, which
 * queues it according to its strategy. It then forwards the call to every attached view and calls
 * afterApply. With no view attached the method returns after beforeApply, so the command waits in
 * the queue, and its apply replays the call when a view attaches. AddToEndSingleStrategy commands
 * keep only the latest call of their class, while OneExecutionStateStrategy commands run once and
 * are then dropped.
 */
package com.belderex.technicalsupervision.ui.fragments.notification

import com.belderex.technicalsupervision.data.Notification
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NotificationView$$State`: MvpViewState<NotificationView>(), NotificationView {

    /**
     * Example: if this is called with list A and then list B while no view is attached, only B's
     * command remains, so a view that attaches draws B once.
     */
    override fun showNotification(notifications: ArrayList<Notification>) {
        val command = ShowNotificationCommand(notifications)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if(hasNotView()) return

        for (view in views) {
            view.showNotification(notifications)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference it was given, so apply on a later attach passes that same list,
     * including any changes made to it since.
     */
    inner class ShowNotificationCommand internal constructor(
        val notifications: ArrayList<Notification>) : ViewCommand<NotificationView>(
        "showNotification", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NotificationView) {
            mvpView.showNotification(notifications)
        }
    }

    /**
     * Under the one-execution strategy, a dialog requested while detached is shown on the next
     * attach and then removed, so later reattaches do not show it again.
     */
    override fun showErrorDialog() {
        val command = ShowErrorDialogCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorDialogCommand : ViewCommand<NotificationView>(
        "showErrorDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NotificationView) {
            mvpView.showErrorDialog()
        }
    }

    /**
     * The Runnable is kept under the latest-only strategy, so an action posted while detached runs
     * on attach. Because it stays queued, it runs again on every later attach until another
     * runOnUiThread call replaces it.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.runOnUiThread(action)
        }

        viewCommands.afterApply(command)
    }

    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<NotificationView>(
        "runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.runOnUiThread(action)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<NotificationView>(
        "closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * A null text is passed through unchanged, and the view decides how to show it.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<NotificationView>(
        "showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * This overload takes a string resource id and has its own command class, ShowMessage1Command,
     * even though both commands carry the name "showMessage".
     */
    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<NotificationView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Delivered once, so a back press requested while detached is acted on at most one time after
     * a view attaches.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand : ViewCommand<NotificationView>(
        "onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide use separate command classes, so both can sit in the queue, and replay follows
     * queue order. For example, show, hide, show while detached leaves hide followed by show, so
     * the view ends with the indicator visible.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<NotificationView>(
        "showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand : ViewCommand<NotificationView>(
        "hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * showError and showErrorInt each keep only their own latest call, so a view that attaches
     * receives the latest remaining call of each.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<NotificationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<NotificationView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

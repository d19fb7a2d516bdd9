/*
 * Moxy view state for ReportsView, sitting between the presenter and any attached views. Each
 * method wraps its arguments in a command and hands it to viewCommands.beforeApply. It then
 * forwards the call to every attached view and calls afterApply. The command's strategy decides
 * what stays queued: OneExecutionStateStrategy commands run once, while AddToEndSingleStrategy
 * keeps only the latest command per tag and replays it to each view that attaches later. Calls
 * made with no view attached return early and wait in the queue.
 */
package com.belderex.technicalsupervision.ui.activities.reports

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ReportsView$$State` : MvpViewState<ReportsView>(), ReportsView {
    override fun authResult(ticket: String?) {
        val cmd = AuthResultCommand(ticket)
        // beforeApply comes before the view check, so a call made while no view is attached is
        // still queued for the next attach.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.authResult(ticket)
        // afterApply is reached only after delivery; with no view it is skipped and the command
        // stays queued.
        viewCommands.afterApply(cmd)
    }

    /**
     * Under AddToEndSingleStrategy the latest Runnable stays queued, so a view that attaches later
     * runs that action too.
     */
    override fun runOnUiThread(action: Runnable) {
        val cmd = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.runOnUiThread(action)
        viewCommands.afterApply(cmd)
    }

    override fun closeKeyboard() {
        val cmd = CloseKeyboardCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.closeKeyboard()
        viewCommands.afterApply(cmd)
    }

    override fun showMessage(text: String?) {
        val cmd = ShowMessageCommand(text)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showMessage(text)
        viewCommands.afterApply(cmd)
    }

    /**
     * This overload uses its own command class but the same showMessage tag as the String version.
     */
    override fun showMessage(textId: Int) {
        val cmd = ShowMessage1Command(textId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showMessage(textId)
        viewCommands.afterApply(cmd)
    }

    override fun onBackButtonClicked() {
        val cmd = OnBackButtonClickedCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.onBackButtonClicked()
        viewCommands.afterApply(cmd)
    }

    /**
     * Show and hide use different tags, so both can stay queued, and each new call moves its
     * command to the end. Example: show, hide, show leaves hide then show, so a reattached view
     * ends with the indicator shown.
     */
    override fun showProgressIndicator() {
        val cmd = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showProgressIndicator()
        viewCommands.afterApply(cmd)
    }

    override fun hideProgressIndicator() {
        val cmd = HideProgressIndicatorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.hideProgressIndicator()
        viewCommands.afterApply(cmd)
    }

    /**
     * Only the latest showError is kept for replay; showErrorInt has another tag, so one of each
     * can be queued.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val cmd = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showError(errorText, errorUrl)
        viewCommands.afterApply(cmd)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val cmd = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showErrorInt(stringId, errorUrl)
        viewCommands.afterApply(cmd)
    }

    /**
     * A ticket is delivered once and is not replayed to a view that attaches later.
     */
    inner class AuthResultCommand(val ticket: String?) : ViewCommand<ReportsView>("authResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.authResult(ticket)
        }
    }

    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<ReportsView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<ReportsView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<ReportsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<ReportsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<ReportsView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<ReportsView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<ReportsView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<ReportsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<ReportsView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportsView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

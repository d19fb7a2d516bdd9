/*
 * Records each call made on IssuePhotosView and forwards it to every attached view, so that views
 * attached later or recreated can be brought up to date by replaying queued commands. Each
 * interface method wraps its arguments in an inner ViewCommand, lets the queue's strategy place it
 * with beforeApply, delivers it to every current view, then calls afterApply. The strategy decides
 * what survives for replay: AddToEndSingleStrategy keeps only the newest command of a class, and
 * OneExecutionStateStrategy keeps a command only until it has run once.
 */
package com.belderex.technicalsupervision.ui.activities.issue_photo

import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.PhotoCheck
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Serves as the IssuePhotosView the presenter calls, standing between it and however many real
 * views are attached at a given moment, zero included.
 */
class `IssuePhotosView$$State` : MvpViewState<IssuePhotosView>(), IssuePhotosView {
    override fun showIssue(issue: Issue) {
        val showIssueCommand = ShowIssueCommand(issue)
        // beforeApply runs before the view check so the command enters the queue even with no view
        // attached; under AddToEndSingleStrategy this also drops any older ShowIssueCommand.
        viewCommands.beforeApply(showIssueCommand)
        // With no view attached nothing is shown now and afterApply is skipped; the queued command
        // is applied when a view attaches.
        if (hasNotView()) return
        for (view in views)
            view.showIssue(issue)
        viewCommands.afterApply(showIssueCommand)
    }

    /**
     * Holds the issue for replay; because its strategy is AddToEndSingleStrategy, a later
     * showIssue replaces it, so a reattached view sees only the most recent issue.
     */
    inner class ShowIssueCommand(val issue: Issue):
        ViewCommand<IssuePhotosView>("showIssue", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showIssue(issue)
        }
    }


    override fun showIssuePhotosList(issuePhotosList: ArrayList<PhotoCheck>) {
        // The command stores the list it was given without copying it here, so a replay shows the
        // list's contents at replay time rather than at call time.
        val showIssuePhotosListCommand = ShowIssuePhotosListCommand(issuePhotosList)
        viewCommands.beforeApply(showIssuePhotosListCommand)
        if (hasNotView()) return
        for (view in views)
            view.showIssuePhotosList(issuePhotosList)
        viewCommands.afterApply(showIssuePhotosListCommand)
    }

    inner class ShowIssuePhotosListCommand(val issuePhotosList: ArrayList<PhotoCheck>):
        ViewCommand<IssuePhotosView>("showIssuePhotosList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showIssuePhotosList(issuePhotosList)
        }
    }


    override fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck) {
        val updateCurrentPhotoInfoCommand = UpdateCurrentPhotoInfoCommand(currentPhoto)
        viewCommands.beforeApply(updateCurrentPhotoInfoCommand)
        if (hasNotView()) return
        for (view in views)
            view.updateCurrentPhotoInfo(currentPhoto)
        viewCommands.afterApply(updateCurrentPhotoInfoCommand)
    }

    inner class UpdateCurrentPhotoInfoCommand(val currentPhoto: PhotoCheck):
        ViewCommand<IssuePhotosView>("updateCurrentPhotoInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.updateCurrentPhotoInfo(currentPhoto)
        }
    }


    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)
        if (hasNotView()) return
        for (view in views)
            view.runOnUiThread(action)
        viewCommands.afterApply(runOnUiThreadCommand)
    }

    /**
     * Kept under AddToEndSingleStrategy, so the last Runnable passed stays queued and runs again
     * on each view that attaches later, not only once.
     */
    inner class RunOnUiThreadCommand(val action: Runnable):
        ViewCommand<IssuePhotosView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.runOnUiThread(action)
        }
    }


    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) return
        for (view in views)
            view.closeKeyboard()
        viewCommands.afterApply(closeKeyboardCommand)
    }

    inner class CloseKeyboardCommand:
        ViewCommand<IssuePhotosView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.closeKeyboard()
        }
    }


    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) return
        for (view in views)
            view.showMessage(text)
        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * OneExecutionStateStrategy removes this command after it runs, so a message shown to a live
     * view is not repeated on reattach; with no view attached it waits in the queue and runs once
     * when one arrives.
     */
    inner class ShowMessageCommand(val text: String?):
        ViewCommand<IssuePhotosView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showMessage(text)
        }
    }


    override fun showMessage(textId: Int) {
        val showMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessage1Command)
        if (hasNotView()) return
        for (view in views)
            view.showMessage(textId)
        viewCommands.afterApply(showMessage1Command)
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand but is its own class, so the Int overload
     * is queued and matched separately from the String one.
     */
    inner class ShowMessage1Command(val textId: Int):
        ViewCommand<IssuePhotosView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showMessage(textId)
        }
    }


    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)
        if (hasNotView()) return
        for (view in views)
            view.onBackButtonClicked()
        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    /**
     * Also one-shot, so a back action is not replayed onto a view that attaches after it has
     * already run.
     */
    inner class OnBackButtonClickedCommand:
        ViewCommand<IssuePhotosView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.onBackButtonClicked()
        }
    }


    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) return
        for (view in views)
            view.showProgressIndicator()
        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    /**
     * Show and hide use different command classes, so both can sit in the queue; each call moves
     * its class to the end, and replay runs in queue order. Example: show, hide, show leaves
     * [Hide, Show], so a new view ends with the indicator shown.
     */
    inner class ShowProgressIndicatorCommand:
        ViewCommand<IssuePhotosView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showProgressIndicator()
        }
    }


    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (hasNotView()) return
        for (view in views)
            view.hideProgressIndicator()
        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    inner class HideProgressIndicatorCommand:
        ViewCommand<IssuePhotosView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.hideProgressIndicator()
        }
    }


    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) return
        for (view in views)
            view.showError(errorText, errorUrl)
        viewCommands.afterApply(showErrorCommand)
    }

    /**
     * ShowErrorCommand and ShowErrorIntCommand are separate classes, so the latest text error and
     * the latest resource-id error can both stay queued and both are replayed.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?):
        ViewCommand<IssuePhotosView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showError(errorText, errorUrl)
        }
    }


    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) return
        for (view in views)
            view.showErrorInt(stringId, errorUrl)
        viewCommands.afterApply(showErrorIntCommand)
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?):
        ViewCommand<IssuePhotosView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }

}

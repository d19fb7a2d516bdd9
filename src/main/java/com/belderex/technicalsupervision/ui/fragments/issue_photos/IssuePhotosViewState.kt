/*
 * Implements IssuePhotosView by turning each call into a command object, running it through the
 * command queue and forwarding it to every attached view. Each method follows the same order:
 * build the command, let beforeApply apply its strategy to the queue, stop if no view is attached,
 * otherwise call each view, then call afterApply. A queued command waits for the next attach, when
 * its apply replays it. AddToEndSingleStrategy commands keep only the newest call per tag, while
 * OneExecutionStateStrategy commands are dropped once delivered.
 */
package com.belderex.technicalsupervision.ui.fragments.issue_photos

import com.belderex.technicalsupervision.data.Issue
import com.belderex.technicalsupervision.data.PhotoCheck

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `IssuePhotosView$$State` : MvpViewState<IssuePhotosView>(), IssuePhotosView {
    override fun showIssue(issue: Issue) {
        val command = ShowIssueCommand(issue)
        // The queue is updated before the views are checked: an earlier showIssue command is
        // removed and this one is appended, so a view attached later sees only the newest issue.
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here, but the command stays queued for delivery on
        // the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showIssue(issue)
        }

        // For this strategy the command stays in the queue after delivery, so it is replayed on
        // reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the argument so that a replay passes the same Issue again.
     */
    inner class ShowIssueCommand(
        val issue: Issue
    ) : ViewCommand<IssuePhotosView>(
        "showIssue", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showIssue(issue)
        }
    }

    override fun showIssuePhotosList(issuePhotosList: ArrayList<PhotoCheck>) {
        val command = ShowIssuePhotosListCommand(issuePhotosList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showIssuePhotosList(issuePhotosList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference passed in, so a replay shows whatever the list contains at replay
     * time.
     */
    inner class ShowIssuePhotosListCommand(
        val issuePhotosList: ArrayList<PhotoCheck>
    ) : ViewCommand<IssuePhotosView>(
        "showIssuePhotosList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showIssuePhotosList(issuePhotosList)
        }
    }

    override fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck, position: Int) {
        val command = UpdateCurrentPhotoInfoCommand(currentPhoto, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateCurrentPhotoInfo(currentPhoto, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Position and photo are replayed together; a newer call replaces this one, so only the most
     * recent pair survives.
     */
    inner class UpdateCurrentPhotoInfoCommand(
        val currentPhoto: PhotoCheck,
        val position: Int
    ) : ViewCommand<IssuePhotosView>(
        "updateCurrentPhotoInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.updateCurrentPhotoInfo(currentPhoto, position)
        }
    }

    override fun saveSuccess() {
        val command = SaveSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.saveSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so a view that reattaches receives saveSuccess again.
     */
    inner class SaveSuccessCommand : ViewCommand<IssuePhotosView>(
        "saveSuccess", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.saveSuccess()
        }
    }

    override fun deleteSuccess() {
        val command = DeleteSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.deleteSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same queue handling as SaveSuccessCommand, with replay on reattach.
     */
    inner class DeleteSuccessCommand : ViewCommand<IssuePhotosView>(
        "deleteSuccess", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.deleteSuccess()
        }
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.runOnUiThread(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest Runnable is kept: an older action still queued while no view was attached is
     * replaced and never runs.
     */
    inner class RunOnUiThreadCommand(
        val action: Runnable
    ) : ViewCommand<IssuePhotosView>(
        "runOnUiThread", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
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

    inner class CloseKeyboardCommand : ViewCommand<IssuePhotosView>(
        "closeKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.closeKeyboard()
        }
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * afterApply removes this command once a view has received it, so each message is shown once;
     * without a view it waits in the queue until the next attach.
     */
    inner class ShowMessageCommand(
        val text: String?
    ) : ViewCommand<IssuePhotosView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Variant that takes a resource id, with the same one-shot handling as ShowMessageCommand.
     */
    inner class ShowMessage1Command(
        val textId: Int
    ) : ViewCommand<IssuePhotosView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showMessage(textId)
        }
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: once delivered, a back action is removed and does not replay on reattach.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<IssuePhotosView>(
        "onBackButtonClicked", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.onBackButtonClicked()
        }
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide use different tags, so both can sit in the queue; each new call moves its
     * command to the end, and replay in queue order leaves the later call in effect.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<IssuePhotosView>(
        "showProgressIndicator", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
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

    inner class HideProgressIndicatorCommand : ViewCommand<IssuePhotosView>(
        "hideProgressIndicator", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.hideProgressIndicator()
        }
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A new showError replaces the earlier one, but a queued showErrorInt is kept separately under
     * its own tag, so both can replay.
     */
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<IssuePhotosView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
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

    /**
     * Keeps the latest string-id error with its URL for replay on reattach.
     */
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<IssuePhotosView>(
        "showErrorInt", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IssuePhotosView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Records each SendPDFView call as a Moxy command and forwards it to the attached views, so a view
 * that attaches later or is recreated receives the commands still queued. Each override builds a
 * command and lets its strategy reshape the shared viewCommands queue in beforeApply. It returns
 * early if no view is attached, otherwise calls the same method on every view, then lets the
 * strategy clean up in afterApply. The inner command classes carry the call's arguments, a tag
 * that groups commands, and the strategy that decides how long they stay queued.
 */
package com.belderex.technicalsupervision.ui.activities.send_pdf

import com.belderex.technicalsupervision.data.SyncInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SendPDFView so a presenter calls it like a real view; views, viewCommands and
 * hasNotView are inherited from MvpViewState.
 */
class `SendPDFView$$State` : MvpViewState<SendPDFView>(), SendPDFView {
    override fun showLoadingString(stringId: Int) {
        val command = ShowLoadingStringCommand(stringId)
        // With AddToEndSingleStrategy this drops any queued command carrying the same tag and
        // appends this one; with OneExecutionStateStrategy it only appends, so the queue changes
        // even when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue and is delivered when
        // a view next attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingString(stringId)
        }
        // Reached only after every view has handled the command; one-shot commands are removed
        // from the queue here, while AddToEndSingle commands stay for replay.
        viewCommands.afterApply(command)
    }

    override fun showLoadingString(string: String?) {
        // Shares the showLoadingString tag with the Int and Int-with-param overloads, so whichever
        // overload runs last replaces the others: showLoadingString(id) followed by
        // showLoadingString("Sending") leaves only the String command to replay.
        val command = ShowLoadingString1Command(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingString(string)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingString(stringId: Int, param: String?) {
        val command = ShowLoadingString2Command(stringId, param)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingString(stringId, param)
        }
        viewCommands.afterApply(command)
    }

    override fun showSyncState(
        isFinished: Boolean, isSuccess: Boolean,
        errorText: String?
    ) {
        // The three values travel in one command, so a replayed view gets the latest sync state as
        // a whole rather than piecemeal.
        val command = ShowSyncStateCommand(isFinished, isSuccess, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSyncState(isFinished, isSuccess, errorText)
        }
        viewCommands.afterApply(command)
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>?) {
        val command = ShowSyncErrorsDialogStateCommand(errorSyncInfoList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSyncErrorsDialogState(errorSyncInfoList)
        }
        viewCommands.afterApply(command)
    }

    override fun saveDataSuccess() {
        // One-shot: with no view attached the success signal waits in the queue, is delivered once
        // to the next attached view, then removed.
        val command = SaveDataSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveDataSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun runOnUiThread(action: Runnable) {
        // Only the most recent action stays queued, so a view attaching later runs that action
        // again while earlier actions are not replayed.
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.runOnUiThread(action)
        }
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
        // Messages are one-shot, so two calls in a row both reach the view and neither is shown
        // again after recreation, even though both message commands share the showMessage tag.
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
        // Show and hide use different tags, so both can sit in the queue; each call moves its
        // command to the end, so show, hide, show replays as hide then show and the view ends
        // showing the indicator.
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
        // showError and showErrorInt have separate tags, so the latest of each is kept and both
        // are replayed to a new view.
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
     * AddToEndSingleStrategy compares the tag string passed to ViewCommand, not the class, which
     * is why the three loading-string commands displace one another.
     */
    inner class ShowLoadingStringCommand internal constructor(
        val stringId: Int
    ) : ViewCommand<SendPDFView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showLoadingString(stringId)
        }
    }

    inner class ShowLoadingString1Command internal constructor(
        val string: String?
    ) : ViewCommand<SendPDFView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showLoadingString(string)
        }
    }

    inner class ShowLoadingString2Command internal constructor(
        val stringId: Int,
        val param: String?
    ) : ViewCommand<SendPDFView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showLoadingString(stringId, param)
        }
    }

    inner class ShowSyncStateCommand internal constructor(
        val isFinished: Boolean,
        val isSuccess: Boolean,
        val errorText: String?
    ) : ViewCommand<SendPDFView>("showSyncState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showSyncState(isFinished, isSuccess, errorText)
        }
    }

    inner class ShowSyncErrorsDialogStateCommand internal constructor(
        val errorSyncInfoList: List<SyncInfo>?
    ) : ViewCommand<SendPDFView>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showSyncErrorsDialogState(errorSyncInfoList)
        }
    }

    inner class SaveDataSuccessCommand internal constructor() :
        ViewCommand<SendPDFView>("saveDataSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.saveDataSuccess()
        }
    }

    /**
     * Keeps a reference to the Runnable while queued, which under AddToEndSingleStrategy lasts
     * until the next runOnUiThread call replaces it.
     */
    inner class RunOnUiThreadCommand internal constructor(
        val action: Runnable
    ) : ViewCommand<SendPDFView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand internal constructor() :
        ViewCommand<SendPDFView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand internal constructor(
        val text: String?
    ) : ViewCommand<SendPDFView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command internal constructor(
        val textId: Int
    ) : ViewCommand<SendPDFView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * One-shot, so a back press issued with no view attached is delivered once on attach rather
     * than on every recreation.
     */
    inner class OnBackButtonClickedCommand internal constructor() :
        ViewCommand<SendPDFView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand internal constructor() :
        ViewCommand<SendPDFView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand internal constructor() :
        ViewCommand<SendPDFView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand internal constructor(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<SendPDFView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand internal constructor(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<SendPDFView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SendPDFView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

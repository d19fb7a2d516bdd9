/*
 * Records and forwards every ManualUploadView call, including the inherited ones, so a presenter
 * can drive the screen whether or not a view is attached. Each override wraps its arguments in a
 * matching inner ViewCommand and passes it to viewCommands.beforeApply so the strategy can store
 * it. It then returns early if no view is attached, or calls the same method on every attached
 * view and then calls afterApply. Stored commands reach views that attach later through apply.
 * Screen-state commands use AddToEndSingleStrategy, while the message and back-button commands use
 * OneExecutionStateStrategy, so they fire once rather than on every reattach.
 */
package com.belderex.technicalsupervision.ui.activities.manual_upload

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Holds no state of its own. The command queue (viewCommands) and the attached views (views) come
 * from MvpViewState.
 */
class `ManualUploadView$$State` : MvpViewState<ManualUploadView>(), ManualUploadView {

    /**
     * Every override below follows this pattern. beforeApply runs before the attached-view check,
     * so the command is queued even when no view is present and is delivered once one attaches.
     */
    override fun showLoadingString(stringId: Int) {
        val command = ShowLoadingStringCommand(stringId)
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-shot command stays queued until some view
        // actually receives it.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly here. A view attaching later gets the queued copy
        // through apply instead.
        for (view in views) {
            view.showLoadingString(stringId)
        }
        // afterApply lets the strategy prune the queue after delivery. AddToEndSingleStrategy
        // keeps the command, so it is replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces an earlier queued command of the same class, so a new
     * ShowLoadingStringCommand drops the previous one before being appended.
     */
    inner class ShowLoadingStringCommand(val stringId: Int) :
            ViewCommand<ManualUploadView>("showLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showLoadingString(stringId)
        }
    }

    override fun showLoadingString(string: String) {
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

    /**
     * This command shares the tag showLoadingString with the other two overloads but is a separate
     * class, so it does not replace them. For example, showLoadingString(id) followed by
     * showLoadingString("text") leaves both queued, and both replay in that order on attach.
     */
    inner class ShowLoadingString1Command(val string: String) :
            ViewCommand<ManualUploadView>("showLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showLoadingString(string)
        }
    }

    override fun showLoadingString(stringId: Int, param: String) {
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

    /**
     * stringId and param are stored together so the replay passes the same pair in a single call.
     */
    inner class ShowLoadingString2Command(val stringId: Int, val param: String) :
            ViewCommand<ManualUploadView>("showLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showLoadingString(stringId, param)
        }
    }

    /**
     * isSuccess has no default here. The false default from the interface is filled in at the call
     * site before this override runs.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String) {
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

    /**
     * A newer sync report replaces the queued one, so a reattaching view sees only the latest
     * isFinished, isSuccess and errorText together.
     */
    inner class ShowSyncStateCommand(
        val isFinished: Boolean,
        val isSuccess: Boolean,
        val errorText: String
    ) : ViewCommand<ManualUploadView>("showSyncState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showSyncState(isFinished, isSuccess, errorText)
        }
    }

    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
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

    inner class ShowSyncErrorsDialogStateCommand(
        val errorSyncInfoList: List<SyncInfo>
    ) : ViewCommand<ManualUploadView>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showSyncErrorsDialogState(errorSyncInfoList)
        }
    }

    /**
     * showTime, showTimeStart and showTimeEnd each have their own command class, so the latest
     * value of each survives a reattach independently of the others.
     */
    override fun showTime(time: String, requestType: RequestType) {
        val command = ShowTimeCommand(time, requestType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTime(time, requestType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTimeCommand(
        val time: String,
        val requestType: RequestType
    ) : ViewCommand<ManualUploadView>("showTime", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showTime(time, requestType)
        }
    }

    override fun showTimeStart(time: String) {
        val command = ShowTimeStartCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTimeStart(time)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTimeStartCommand(val time: String) :
        ViewCommand<ManualUploadView>("showTimeStart", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showTimeStart(time)
        }
    }

    override fun showTimeEnd(time: String) {
        val command = ShowTimeEndCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTimeEnd(time)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTimeEndCommand(val time: String) :
        ViewCommand<ManualUploadView>("showTimeEnd", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showTimeEnd(time)
        }
    }

    override fun showSecondaryLoadingString(string: String) {
        val command = ShowSecondaryLoadingStringCommand(string)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSecondaryLoadingString(string)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSecondaryLoadingStringCommand(val string: String) :
            ViewCommand<ManualUploadView>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showSecondaryLoadingString(string)
        }
    }

    /**
     * The Runnable itself is queued under AddToEndSingleStrategy, so the most recent action runs
     * again on each view that attaches later, not just once.
     */
    override fun runOnUiThread(action: Runnable) {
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

    inner class RunOnUiThreadCommand(val action: Runnable) :
            ViewCommand<ManualUploadView>("runOnUiThread", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.runOnUiThread(action)
        }
    }

    /**
     * closeKeyboard takes no arguments but is still stored under AddToEndSingleStrategy, so it is
     * repeated when a view attaches.
     */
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

    inner class CloseKeyboardCommand :
            ViewCommand<ManualUploadView>("closeKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * text may be null and is passed to the views unchanged.
     */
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

    /**
     * OneExecutionStateStrategy removes the command in afterApply, so attached views get the
     * message once. If none is attached, it waits in the queue and is shown to the first view that
     * attaches.
     */
    inner class ShowMessageCommand(val text: String?) :
            ViewCommand<ManualUploadView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showMessage(text)
        }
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

    /**
     * This command is a separate class from ShowMessageCommand, so a text message and an id
     * message queued while detached are each delivered.
     */
    inner class ShowMessage1Command(val textId: Int) :
            ViewCommand<ManualUploadView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showMessage(textId)
        }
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

    /**
     * One-shot like the message commands, so a queued back action runs once and is not repeated
     * when a view attaches again.
     */
    inner class OnBackButtonClickedCommand :
            ViewCommand<ManualUploadView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.onBackButtonClicked()
        }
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

    /**
     * Show and hide are different classes, so neither removes the other. For example, show, hide,
     * show leaves the queue as hide then show, and a reattaching view ends with the indicator
     * visible.
     */
    inner class ShowProgressIndicatorCommand :
            ViewCommand<ManualUploadView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showProgressIndicator()
        }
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

    inner class HideProgressIndicatorCommand :
            ViewCommand<ManualUploadView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Both arguments are nullable and forwarded as they are. A new error replaces a queued
     * ShowErrorCommand but not a queued ShowErrorIntCommand.
     */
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

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
            ViewCommand<ManualUploadView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showError(errorText, errorUrl)
        }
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
     * This command is tagged showErrorInt and is its own class, so it queues independently of the
     * text-based error. After a reattach, both may be replayed in the order they were called.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
            ViewCommand<ManualUploadView>("showErrorInt", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ManualUploadView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

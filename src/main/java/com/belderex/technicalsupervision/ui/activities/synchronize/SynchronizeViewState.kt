/*
 * Implements the view contract as a Moxy view state that records each call as a command and
 * forwards it to every attached view. Each method builds a command holding its arguments and hands
 * it to viewCommands.beforeApply, which lets the strategy update the queue. It then returns early
 * if no view is attached; otherwise it calls the same method on each view and finishes with
 * afterApply. A view that attaches later receives the queued commands, replayed through each
 * command's apply. The tag string given to ViewCommand decides which earlier commands a strategy
 * treats as the same, so overloads that share a tag replace one another.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The backticks let Kotlin accept the dollar signs in a name that follows the naming Moxy uses for
 * view state classes.
 */
class `SynchronizeView$$State`: MvpViewState<SynchronizeView>(), SynchronizeView {
    /**
     * Order matters: beforeApply runs before the view check, so the command is queued even with no
     * view attached and is replayed when one attaches. afterApply is reached only after the views
     * have been called.
     */
    override fun showLoadingString(stringId: Int) {
        val showLoadingStringCommand = ShowLoadingStringCommand(stringId)
        viewCommands.beforeApply(showLoadingStringCommand)

        // With no view attached, afterApply is skipped, so the command stays in the queue for the
        // next view that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not just one of them.
        views.forEach { it.showLoadingString(stringId) }

        viewCommands.afterApply(showLoadingStringCommand)
    }
    override fun showLoadingString(string: String?) {
        // Shares the tag showLoadingString with the Int overloads, so under AddToEndSingle a call
        // here removes a queued showLoadingString(stringId). For example, showLoadingString(5)
        // followed by showLoadingString("Done") leaves only the String command queued.
        val showLoadingStringCommand = ShowLoadingString1Command(string)
        viewCommands.beforeApply(showLoadingStringCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingString(string) }

        viewCommands.afterApply(showLoadingStringCommand)
    }
    override fun showLoadingString(stringId: Int, param: String?) {
        // Carries both the resource id and the parameter in one command, so the pair is replayed
        // together. This call also replaces either of the other showLoadingString overloads in the
        // queue.
        val showLoadingStringCommand = ShowLoadingString2Command(stringId, param)
        viewCommands.beforeApply(showLoadingStringCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoadingString(stringId, param) }

        viewCommands.afterApply(showLoadingStringCommand)
    }
    /**
     * No default is declared here, because an override takes the interface default. A caller that
     * omits isSuccess gets false, so showSyncState(true, errorText = null) queues a command with
     * isFinished true and isSuccess false.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String?) {
        val showSyncStateCommand = ShowSyncStateCommand(isFinished, isSuccess, errorText)
        viewCommands.beforeApply(showSyncStateCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSyncState(isFinished, isSuccess, errorText) }

        viewCommands.afterApply(showSyncStateCommand)
    }
    /**
     * The command keeps a reference to the list, not a copy, so a later replay shows the list's
     * contents as they are at that time.
     */
    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
        val showSyncErrorsDialogStateCommand = ShowSyncErrorsDialogStateCommand(errorSyncInfoList)
        viewCommands.beforeApply(showSyncErrorsDialogStateCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSyncErrorsDialogState(errorSyncInfoList) }

        viewCommands.afterApply(showSyncErrorsDialogStateCommand)
    }
    /**
     * The tag is the method name alone, so only the latest showTime call is kept whatever its
     * requestType. A call for one request type therefore replaces a queued call for another.
     */
    override fun showTime(time: String?, requestType: RequestType?) {
        val showTimeCommand = ShowTimeCommand(time, requestType)
        viewCommands.beforeApply(showTimeCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTime(time, requestType) }

        viewCommands.afterApply(showTimeCommand)
    }
    /**
     * showTimeStart and showTimeEnd have separate tags, so the latest of each stays queued side by
     * side.
     */
    override fun showTimeStart(time: String?) {
        val showTimeStartCommand = ShowTimeStartCommand(time)
        viewCommands.beforeApply(showTimeStartCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTimeStart(time) }

        viewCommands.afterApply(showTimeStartCommand)
    }
    override fun showTimeEnd(time: String?) {
        val showTimeEndCommand = ShowTimeEndCommand(time)
        viewCommands.beforeApply(showTimeEndCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTimeEnd(time) }

        viewCommands.afterApply(showTimeEndCommand)
    }
    override fun showSecondaryLoadingString(string: String?) {
        val showSecondaryLoadingStringCommand = ShowSecondaryLoadingStringCommand(string)
        viewCommands.beforeApply(showSecondaryLoadingStringCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSecondaryLoadingString(string) }

        viewCommands.afterApply(showSecondaryLoadingStringCommand)
    }
    /**
     * Shares the tag showSecondaryLoadingString with the String overload, so each one replaces the
     * other in the queue.
     */
    override fun showSecondaryLoadingString(string: Int) {
        val showSecondaryLoadingStringCommand = ShowSecondaryLoadingString1Command(string)
        viewCommands.beforeApply(showSecondaryLoadingStringCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSecondaryLoadingString(string) }

        viewCommands.afterApply(showSecondaryLoadingStringCommand)
    }
    /**
     * Under OneExecutionStateStrategy, afterApply drops this command once the views have received
     * it, so a view that attaches later is not closed again. If no view is attached, the command
     * waits in the queue and is delivered once.
     */
    override fun close() {
        val closeCommand = CloseCommand()
        viewCommands.beforeApply(closeCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(closeCommand)
    }
    /**
     * Same one-shot delivery as close, so a view that attaches later does not show the dialog a
     * second time.
     */
    override fun showNewVersionDialog() {
        val showNewVersionDialogCommand = ShowNewVersionDialogCommand()
        viewCommands.beforeApply(showNewVersionDialogCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNewVersionDialog() }

        viewCommands.afterApply(showNewVersionDialogCommand)
    }
    /**
     * Uses AddToEndSingle, so the latest action stays queued after it runs and is passed again to
     * any view that attaches later. Only the most recent action is kept.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.runOnUiThread(action) }

        viewCommands.afterApply(runOnUiThreadCommand)
    }
    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(closeKeyboardCommand)
    }
    /**
     * Both showMessage overloads share one tag and are delivered once. Several messages sent while
     * no view is attached all wait in the queue, are shown to the next view, and are then dropped.
     */
    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(text) }

        viewCommands.afterApply(showMessageCommand)
    }
    override fun showMessage(textId: Int) {
        val showMessageCommand = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessage(textId) }

        viewCommands.afterApply(showMessageCommand)
    }
    /**
     * Delivered once, like close. A back press recorded while no view is attached runs on the next
     * view that attaches.
     */
    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onBackButtonClicked() }

        viewCommands.afterApply(onBackButtonClickedCommand)
    }
    /**
     * show and hide use different tags, so both can sit in the queue and replay in the order of
     * their last calls. For example, show followed by hide replays as show, then hide, ending with
     * hide.
     */
    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgressIndicator() }

        viewCommands.afterApply(showProgressIndicatorCommand)
    }
    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgressIndicator() }

        viewCommands.afterApply(hideProgressIndicatorCommand)
    }
    /**
     * showError and showErrorInt use different tags, so a queued text error and a queued resource
     * error are both kept. They replay in the order of their last calls.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(errorText, errorUrl) }

        viewCommands.afterApply(showErrorCommand)
    }
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorInt(stringId, errorUrl) }

        viewCommands.afterApply(showErrorIntCommand)
    }

    /**
     * The first ViewCommand argument is the tag that strategies compare, and the second picks the
     * strategy. apply replays the stored arguments on a given view.
     */
    inner class ShowLoadingStringCommand(val stringId: Int) : ViewCommand<SynchronizeView>("showLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showLoadingString(stringId)
        }
    }

    /**
     * Uses the same tag as the Int overloads, which is what lets them replace each other in the
     * queue.
     */
    inner class ShowLoadingString1Command(val string: String?) : ViewCommand<SynchronizeView>("showLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showLoadingString(string)
        }
    }

    inner class ShowLoadingString2Command(val stringId: Int, val param: String?) : ViewCommand<SynchronizeView>("showLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showLoadingString(stringId, param)
        }
    }

    /**
     * Stores all three values, so a single replay restores the finished flag, the success flag and
     * the error text together.
     */
    inner class ShowSyncStateCommand(val isFinished: Boolean, val isSuccess: Boolean, val errorText: String?) : ViewCommand<SynchronizeView>("showSyncState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showSyncState(isFinished, isSuccess, errorText)
        }
    }

    inner class ShowSyncErrorsDialogStateCommand(val errorSyncInfoList: List<SyncInfo>) : ViewCommand<SynchronizeView>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showSyncErrorsDialogState(errorSyncInfoList)
        }
    }

    inner class ShowTimeCommand(val time: String?, val requestType: RequestType?) : ViewCommand<SynchronizeView>("showTime", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showTime(time, requestType)
        }
    }

    inner class ShowTimeStartCommand(val time: String?) : ViewCommand<SynchronizeView>("showTimeStart", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showTimeStart(time)
        }
    }

    inner class ShowTimeEndCommand(val time: String?) : ViewCommand<SynchronizeView>("showTimeEnd", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showTimeEnd(time)
        }
    }

    inner class ShowSecondaryLoadingStringCommand(val string: String?) : ViewCommand<SynchronizeView>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showSecondaryLoadingString(string)
        }
    }

    inner class ShowSecondaryLoadingString1Command(val string: Int) : ViewCommand<SynchronizeView>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showSecondaryLoadingString(string)
        }
    }

    /**
     * Holds no data; its tag alone identifies it in the queue.
     */
    inner class CloseCommand : ViewCommand<SynchronizeView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.close()
        }
    }

    inner class ShowNewVersionDialogCommand : ViewCommand<SynchronizeView>("showNewVersionDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showNewVersionDialog()
        }
    }

    /**
     * Keeps the Runnable itself, so a replay runs the same action object again on the new view.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<SynchronizeView>("runOnUiThread", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<SynchronizeView>("closeKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Its one-shot strategy differs from the AddToEndSingle strategy of ShowErrorCommand. Messages
     * are therefore not repeated on reattach, while the latest error is.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<SynchronizeView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) : ViewCommand<SynchronizeView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<SynchronizeView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<SynchronizeView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<SynchronizeView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<SynchronizeView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Its tag is showErrorInt, not showError, so it never replaces a queued ShowErrorCommand.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<SynchronizeView>("showErrorInt", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SynchronizeView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

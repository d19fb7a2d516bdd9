/*
 * Relays every call made on the synchronisation screen's view to each attached view, and keeps the
 * call under its strategy for views that attach later. Each override follows the same path: wrap
 * the arguments in a command, pass it to viewCommands.beforeApply, return early if no view is
 * attached, otherwise call the same method on each view and finish with viewCommands.afterApply.
 * The inner command classes hold the arguments and replay the call on one view through apply. Most
 * commands use AddToEndSingleStrategy; close, showNewVersionDialog, both showMessage overloads and
 * onBackButtonClicked use OneExecutionStateStrategy.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SynchronizeViewNew itself, so callers use it exactly like a real view; views and
 * viewCommands come from MvpViewState and are shared by every override below.
 */
open class `SynchronizeViewNew$$State` : MvpViewState<SynchronizeViewNew>(), SynchronizeViewNew {
    /**
     * beforeApply runs before the attachment check, so the command is stored even when no view is
     * attached, and a view that attaches later receives it through the command's apply.
     */
    override fun showLoadingString(stringId: Int) {
        val command = ShowLoadingStringCommand(stringId)
        viewCommands.beforeApply(command)

        // With no attached view the method returns here, which skips both the direct view calls
        // and afterApply.
        if (hasNotView()) return

        // Attached views are called directly rather than through command.apply; both paths end in
        // the same view method with the same arguments.
        for (v in views) v.showLoadingString(stringId)

        // afterApply gives the strategy its post-delivery step, and it is reached only after the
        // attached views were called; for the one-execution commands this is where they leave the
        // stored queue.
        viewCommands.afterApply(command)
    }

    /**
     * The String overload builds ShowLoadingString1Command, a separate class that shares the tag
     * "showLoadingString" with the other two overloads.
     */
    override fun showLoadingString(string: String) {
        val command = ShowLoadingString1Command(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showLoadingString(string)

        viewCommands.afterApply(command)
    }

    /**
     * The resource id and its parameter are both kept in ShowLoadingString2Command, so a replay
     * passes the same pair.
     */
    override fun showLoadingString(stringId: Int, param: String) {
        val command = ShowLoadingString2Command(stringId, param)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showLoadingString(stringId, param)

        viewCommands.afterApply(command)
    }

    /**
     * isSuccess has a default value only on the interface; this override receives all three values
     * and stores them unchanged.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean, errorText: String) {
        val command = ShowSyncStateCommand(isFinished, isSuccess, errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showSyncState(isFinished, isSuccess, errorText)

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps this same List reference, so a replay shows whatever the list holds when
     * apply runs.
     */
    override fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>) {
        val command = ShowSyncErrorsDialogStateCommand(errorSyncInfoList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showSyncErrorsDialogState(errorSyncInfoList)

        viewCommands.afterApply(command)
    }

    /**
     * The time text is stored with its RequestType, so a replay restores both together.
     */
    override fun showTime(time: String, requestType: RequestType) {
        val command = ShowTimeCommand(time, requestType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showTime(time, requestType)

        viewCommands.afterApply(command)
    }

    override fun showTimeStart(time: String) {
        val command = ShowTimeStartCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showTimeStart(time)

        viewCommands.afterApply(command)
    }

    override fun showTimeEnd(time: String) {
        val command = ShowTimeEndCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showTimeEnd(time)

        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads map to two command classes that share the tag
     * "showSecondaryLoadingString".
     */
    override fun showSecondaryLoadingString(string: String) {
        val command = ShowSecondaryLoadingStringCommand(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showSecondaryLoadingString(string)

        viewCommands.afterApply(command)
    }

    override fun showSecondaryLoadingString(string: Int) {
        val command = ShowSecondaryLoadingString1Command(string)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showSecondaryLoadingString(string)

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, a close requested while no view is attached skips
     * afterApply and stays queued. The next view to attach runs it once, and afterApply then
     * removes it.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.close()

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-execution path as close, so the dialog request is delivered once and
     * not restored on each later attach.
     */
    override fun showNewVersionDialog() {
        val command = ShowNewVersionDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showNewVersionDialog()

        viewCommands.afterApply(command)
    }

    /**
     * The Runnable itself is stored in RunOnUiThreadCommand and handed unchanged to each view's
     * runOnUiThread.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.runOnUiThread(action)

        viewCommands.afterApply(command)
    }

    /**
     * This call takes no arguments, so the command carries only its tag and strategy.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.closeKeyboard()

        viewCommands.afterApply(command)
    }

    /**
     * text may be null and is forwarded as is. The one-execution strategy delivers the message
     * once rather than restoring it on reattach.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showMessage(text)

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload is stored as ShowMessage1Command, with the same tag and the same
     * one-execution handling.
     */
    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showMessage(textId)

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution too. A back action issued while detached waits for the next view, then
     * is dropped after it runs.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.onBackButtonClicked()

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, each stored under AddToEndSingleStrategy.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showProgressIndicator()

        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.hideProgressIndicator()

        viewCommands.afterApply(command)
    }

    /**
     * Both errorText and errorUrl may be null and pass through to the views unchanged.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showError(errorText, errorUrl)

        viewCommands.afterApply(command)
    }

    /**
     * Like showError, but the text is given as a resource id; errorUrl stays nullable.
     */
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) v.showErrorInt(stringId, errorUrl)

        viewCommands.afterApply(command)
    }

    /**
     * Each command class holds the call's arguments in vals so apply can repeat the call later.
     * The first ViewCommand argument is the tag and the second is the strategy class.
     */
    inner class ShowLoadingStringCommand(val stringId: Int)
        : ViewCommand<SynchronizeViewNew>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showLoadingString(stringId)
        }

    }

    inner class ShowLoadingString1Command(val string: String)
        : ViewCommand<SynchronizeViewNew>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showLoadingString(string)
        }

    }

    inner class ShowLoadingString2Command(val stringId: Int,
                                          val param: String)
        : ViewCommand<SynchronizeViewNew>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showLoadingString(stringId, param)
        }

    }

    /**
     * All three values are fixed when the command is created, so a replayed sync state matches the
     * last call exactly.
     */
    inner class ShowSyncStateCommand(val isFinished: Boolean,
                                     val isSuccess: Boolean,
                                     val errorText: String)
        : ViewCommand<SynchronizeViewNew>("showSyncState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showSyncState(isFinished, isSuccess, errorText)
        }

    }

    inner class ShowSyncErrorsDialogStateCommand(val errorSyncInfoList: List<SyncInfo>)
        : ViewCommand<SynchronizeViewNew>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showSyncErrorsDialogState(errorSyncInfoList)
        }

    }

    inner class ShowTimeCommand(val time: String,
                                val requestType: RequestType)
        : ViewCommand<SynchronizeViewNew>("showTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showTime(time, requestType)
        }

    }

    inner class ShowTimeStartCommand(val time: String)
        : ViewCommand<SynchronizeViewNew>("showTimeStart", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showTimeStart(time)
        }

    }

    inner class ShowTimeEndCommand(val time: String)
        : ViewCommand<SynchronizeViewNew>("showTimeEnd", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showTimeEnd(time)
        }

    }

    inner class ShowSecondaryLoadingStringCommand(val string: String)
        : ViewCommand<SynchronizeViewNew>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showSecondaryLoadingString(string)
        }

    }

    inner class ShowSecondaryLoadingString1Command(val string: Int)
        : ViewCommand<SynchronizeViewNew>("showSecondaryLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showSecondaryLoadingString(string)
        }

    }

    /**
     * Has no fields; apply only calls close, under OneExecutionStateStrategy.
     */
    inner class CloseCommand
        : ViewCommand<SynchronizeViewNew>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.close()
        }

    }

    inner class ShowNewVersionDialogCommand
        : ViewCommand<SynchronizeViewNew>("showNewVersionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showNewVersionDialog()
        }

    }

    /**
     * Under AddToEndSingleStrategy this command stays stored after delivery, so apply hands the
     * same action to runOnUiThread again on a replay.
     */
    inner class RunOnUiThreadCommand(val action: Runnable)
        : ViewCommand<SynchronizeViewNew>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.runOnUiThread(action)
        }

    }

    inner class CloseKeyboardCommand
        : ViewCommand<SynchronizeViewNew>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.closeKeyboard()
        }

    }

    /**
     * The field keeps the nullable type, so apply forwards a null text unchanged.
     */
    inner class ShowMessageCommand(val text: String?)
        : ViewCommand<SynchronizeViewNew>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showMessage(text)
        }

    }

    inner class ShowMessage1Command(val textId: Int)
        : ViewCommand<SynchronizeViewNew>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showMessage(textId)
        }

    }

    inner class OnBackButtonClickedCommand
        : ViewCommand<SynchronizeViewNew>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.onBackButtonClicked()
        }

    }

    inner class ShowProgressIndicatorCommand
        : ViewCommand<SynchronizeViewNew>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showProgressIndicator()
        }

    }

    inner class HideProgressIndicatorCommand
        : ViewCommand<SynchronizeViewNew>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.hideProgressIndicator()
        }

    }

    /**
     * Holds both nullable values for showError under the tag "showError".
     */
    inner class ShowErrorCommand(val errorText: String?,
                                 val errorUrl: String?)
        : ViewCommand<SynchronizeViewNew>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showError(errorText, errorUrl)
        }

    }

    /**
     * Holds the resource id and nullable url under the tag "showErrorInt", separate from
     * ShowErrorCommand's tag.
     */
    inner class ShowErrorIntCommand(val stringId: Int,
                                    val errorUrl: String?)
        : ViewCommand<SynchronizeViewNew>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SynchronizeViewNew) {
            mvpView.showErrorInt(stringId, errorUrl)
        }

    }
}

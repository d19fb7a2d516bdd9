/*
 * Implements LoadPsdView as a Moxy view state that sits between the presenter and any attached
 * views. Each override wraps its arguments in one of the inner ViewCommand classes and passes it
 * to viewCommands.beforeApply, so the queue can store it under that command's strategy. It then
 * forwards the same call to every attached view and finally calls afterApply. When no view is
 * attached, the method returns after beforeApply and the command stays queued, so Moxy can replay
 * it through the command's apply when a view attaches.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.SyncInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every view call as a command and forwards it to all attached views.
 */
class `LoadPsdView$$State`: MvpViewState<LoadPsdView>(), LoadPsdView {
    /**
     * The command holds the Runnable itself. Under AddToEndSingleStrategy, a newer call removes an
     * earlier queued command of this class, so only the latest action is replayed to a view that
     * attaches later.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        // beforeApply has to run before the hasNotView check. Otherwise a call made while no view
        // is attached would be lost instead of stored for replay.
        this.viewCommands.beforeApply(runOnUiThreadCommand)
        // With no view attached, afterApply is skipped. For OneExecutionStateStrategy commands,
        // this keeps them queued until a view can run them once.
        if (this.hasNotView()) {
            return
        }
        // views holds every currently attached view, and each one receives the same call with the
        // same arguments.
        for (view in views) {
            view.runOnUiThread(action)
        }
        // afterApply lets the strategy adjust the queue after delivery. OneExecutionStateStrategy
        // removes the command at this point, while AddToEndSingleStrategy leaves it stored.
        this.viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        this.viewCommands.beforeApply(closeKeyboardCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.closeKeyboard()
        }
        this.viewCommands.afterApply(closeKeyboardCommand)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy, so each message is shown once. It is
     * removed after reaching the attached views, or held until the first view attaches if none is
     * attached now.
     */
    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        this.viewCommands.beforeApply(showMessageCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(text)
        }
        this.viewCommands.afterApply(showMessageCommand)
    }

    /**
     * The overload that takes a string resource id is wrapped in ShowMessage1Command. That is a
     * separate class from the String overload's command, although both carry the tag showMessage.
     */
    override fun showMessage(textId: Int) {
        val showMessage1Command = ShowMessage1Command(textId)
        this.viewCommands.beforeApply(showMessage1Command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(textId)
        }
        this.viewCommands.afterApply(showMessage1Command)
    }

    /**
     * Also one-shot: a back press queued while no view is attached is delivered to the next view
     * that attaches and is then dropped.
     */
    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        this.viewCommands.beforeApply(onBackButtonClickedCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.onBackButtonClicked()
        }
        this.viewCommands.afterApply(onBackButtonClickedCommand)
    }

    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        this.viewCommands.beforeApply(showProgressIndicatorCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressIndicator()
        }
        this.viewCommands.afterApply(showProgressIndicatorCommand)
    }

    /**
     * Show and hide use separate command classes, so a hide does not replace a queued show. Both
     * stay in the queue and are replayed in the order they were made, ending with the later one.
     */
    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        this.viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressIndicator()
        }
        this.viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    /**
     * The two-argument showError is wrapped in ShowError1Command. It shares the tag showError with
     * ShowErrorCommand, but because it is a different class, neither replaces the other in the
     * queue.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val showError1Command = ShowError1Command(errorText, errorUrl)
        this.viewCommands.beforeApply(showError1Command)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(errorText, errorUrl)
        }
        this.viewCommands.afterApply(showError1Command)
    }

    /**
     * Same flow as the two-argument showError, with a string resource id in place of the error
     * text.
     */
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        this.viewCommands.beforeApply(showErrorIntCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }
        this.viewCommands.afterApply(showErrorIntCommand)
    }


    /**
     * The single-argument showError declared by LoadPsdView; only the latest text is kept for
     * replay.
     */
    override fun showError(s: String) {
        val showErrorCommand = ShowErrorCommand(s)
        this.viewCommands.beforeApply(showErrorCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(s)
        }
        this.viewCommands.afterApply(showErrorCommand)
    }

    override fun emptyPsd() {
        val emptyPsdCommand = EmptyPsdCommand()
        this.viewCommands.beforeApply(emptyPsdCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.emptyPsd()
        }
        this.viewCommands.afterApply(emptyPsdCommand)
    }

    /**
     * file may be null. A null is stored in the command as it is and replayed unchanged.
     */
    override fun showLoadingString(file: String?) {
        val showLoadingStringCommand = ShowLoadingStringCommand(file)
        this.viewCommands.beforeApply(showLoadingStringCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingString(file)
        }
        this.viewCommands.afterApply(showLoadingStringCommand)
    }

    /**
     * Both flags arrive explicitly. The default for isSuccess comes from the interface
     * declaration, so calls that give only isFinished reach this method with false.
     */
    override fun showSyncState(isFinished: Boolean, isSuccess: Boolean) {
        val showSyncStateCommand = ShowSyncStateCommand(isFinished, isSuccess)
        this.viewCommands.beforeApply(showSyncStateCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showSyncState(isFinished, isSuccess)
        }
        this.viewCommands.afterApply(showSyncStateCommand)
    }

    /**
     * The command stores a reference to the same list, not a copy. Later changes to that list
     * therefore also appear when the command is replayed.
     */
    override fun showSyncErrorsDialogState(errorSyncInfoList: MutableList<SyncInfo>) {
        val showSyncErrorsDialogStateCommand = ShowSyncErrorsDialogStateCommand(errorSyncInfoList)
        this.viewCommands.beforeApply(showSyncErrorsDialogStateCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showSyncErrorsDialogState(errorSyncInfoList)
        }
        this.viewCommands.afterApply(showSyncErrorsDialogStateCommand)
    }

    /**
     * Only the latest request is queued, and it stays after delivery, so a view that attaches
     * again is shown the error dialog again.
     */
    override fun showErrorDialog() {
        val showErrorDialogCommand = ShowErrorDialogCommand()
        this.viewCommands.beforeApply(showErrorDialogCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorDialog()
        }
        this.viewCommands.afterApply(showErrorDialogCommand)
    }

    /**
     * Kept after delivery like showErrorDialog, so every view that attaches later is shown the
     * empty-files dialog as well.
     */
    override fun showEmptyFilesDialog() {
        val showEmptyFilesDialogCommand = ShowEmptyFilesDialogCommand()
        this.viewCommands.beforeApply(showEmptyFilesDialogCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyFilesDialog()
        }
        this.viewCommands.afterApply(showEmptyFilesDialogCommand)
    }

    /**
     * checkUrlSuccess also stays queued after it is delivered, so it is replayed to each view that
     * attaches later.
     */
    override fun checkUrlSuccess() {
        val checkUrlSuccessCommand = CheckUrlSuccessCommand()
        this.viewCommands.beforeApply(checkUrlSuccessCommand)
        if (this.hasNotView()) {
            return
        }
        for (view in views) {
            view.checkUrlSuccess()
        }
        this.viewCommands.afterApply(checkUrlSuccessCommand)
    }

    /**
     * In each inner command, the first constructor argument is the tag and the second is the
     * strategy class the queue applies. The constructor parameters keep the call's arguments, and
     * apply repeats the call on the view being restored.
     */
    inner class ShowErrorCommand(val s: String) : ViewCommand<LoadPsdView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showError(s)
        }
    }

    inner class EmptyPsdCommand: ViewCommand<LoadPsdView>("emptyPsd", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.emptyPsd()
        }
    }
    /**
     * Carries the possibly null file so that replay shows the same loading text.
     */
    inner class ShowLoadingStringCommand(val file: String?): ViewCommand<LoadPsdView>("showLoadingString", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showLoadingString(file)
        }
    }
    /**
     * Keeps both flags together, so a replayed sync state is never split from its success flag.
     */
    inner class ShowSyncStateCommand(val isFinished: Boolean, val isSuccess: Boolean): ViewCommand<LoadPsdView>("showSyncState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showSyncState(isFinished, isSuccess)
        }
    }
    /**
     * Holds the list reference from the call that created it.
     */
    inner class ShowSyncErrorsDialogStateCommand(val errorSyncInfoList: MutableList<SyncInfo>): ViewCommand<LoadPsdView>("showSyncErrorsDialogState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showSyncErrorsDialogState(errorSyncInfoList)
        }
    }
    inner class ShowErrorDialogCommand: ViewCommand<LoadPsdView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showErrorDialog()
        }
    }
    inner class ShowEmptyFilesDialogCommand: ViewCommand<LoadPsdView>("showEmptyFilesDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showEmptyFilesDialog()
        }
    }
    inner class CheckUrlSuccessCommand: ViewCommand<LoadPsdView>("checkUrlSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.checkUrlSuccess()
        }
    }
    /**
     * Replay runs the same Runnable object again on each newly attached view.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<LoadPsdView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.runOnUiThread(action)
        }
    }
    inner class CloseKeyboardCommand : ViewCommand<LoadPsdView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.closeKeyboard()
        }
    }
    /**
     * Both message commands use OneExecutionStateStrategy, unlike the interface default, so
     * messages are not repeated on re-attach.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<LoadPsdView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showMessage(text)
        }
    }
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<LoadPsdView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showMessage(textId)
        }
    }
    /**
     * One-shot as well, so a restored view does not receive a back press again.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<LoadPsdView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.onBackButtonClicked()
        }
    }
    inner class ShowProgressIndicatorCommand : ViewCommand<LoadPsdView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showProgressIndicator()
        }
    }
    inner class HideProgressIndicatorCommand : ViewCommand<LoadPsdView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.hideProgressIndicator()
        }
    }
    /**
     * The tag showError is shared with ShowErrorCommand; the queue tells the two apart by class.
     */
    inner class ShowError1Command(val errorText: String?, val errorUrl: String?) : ViewCommand<LoadPsdView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showError(errorText, errorUrl)
        }
    }
    /**
     * Replays the resource id and the URL exactly as they were passed, including a null URL.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<LoadPsdView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadPsdView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

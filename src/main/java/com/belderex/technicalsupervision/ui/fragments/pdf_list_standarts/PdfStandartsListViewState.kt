/*
 * Stands between the presenter and the real PdfStandartsListView. Each method wraps its arguments
 * in a ViewCommand and records it in viewCommands, then, if any view is attached, calls the same
 * method on every attached view. Moxy replays the recorded commands to a view that attaches later,
 * for example after the screen is recreated. What stays recorded depends on each command's
 * strategy: AddToEndSingleStrategy keeps only the newest command per tag, while
 * OneExecutionStateStrategy commands are dropped once they have been applied.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import com.belderex.technicalsupervision.data.FileResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

public class `PdfStandartsListView$$State` : MvpViewState<PdfStandartsListView>(), PdfStandartsListView {
    override fun showPdfList(list: ArrayList<FileResponse>) {
        val showPdfListCommand = ShowPdfListCommand(list)
        // beforeApply must come before the view check, so the list is recorded even with no view
        // attached and is shown when one attaches; afterApply is skipped in that case because
        // nothing was applied yet.
        viewCommands.beforeApply(showPdfListCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.showPdfList(list)
        }
        viewCommands.afterApply(showPdfListCommand)
    }

    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.runOnUiThread(action)
        }
        viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.showMessage(text)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    override fun showMessage(textId: Int) {
        val showMessageCommand = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.showMessage(textId)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.onBackButtonClicked()
        }
        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.showProgressIndicator()
        }
        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.hideProgressIndicator()
        }
        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) {
            return
        }

        for (mView in views) {
            mView.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(showErrorIntCommand)
    }

    /**
     * Holds the list to replay; a later showPdfList replaces this command, so a reattached view
     * gets only the newest list.
     */
    inner class ShowPdfListCommand(val list: ArrayList<FileResponse>) : ViewCommand<PdfStandartsListView>("showPdfList", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.showPdfList(list)
        }
    }

    /**
     * Only the newest pending action survives while no view is attached: if two calls are made
     * while detached, only the second Runnable runs on attach.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<PdfStandartsListView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.runOnUiThread(action)
        }
    }

    /**
     * With the add-to-end-single strategy a keyboard-close request stays queued and is replayed on
     * every later attach.
     */
    inner class CloseKeyboardCommand : ViewCommand<PdfStandartsListView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Applied once and then dropped, so a message is not repeated when the screen is recreated; if
     * no view is attached, it waits and is shown on the first attach.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<PdfStandartsListView>("showMessage", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand, but with a one-execution strategy
     * neither replaces the other, so both pending messages are shown once.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<PdfStandartsListView>("showMessage", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * One execution keeps a back press from being repeated when a view reattaches.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<PdfStandartsListView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide use different tags, so both can wait in the queue: the sequence show, hide,
     * show leaves hide then show, because the earlier show is removed when the later one is
     * appended.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<PdfStandartsListView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<PdfStandartsListView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * The newest error stays queued after it is shown, so it is shown again to each view that
     * attaches later.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<PdfStandartsListView>("showError", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Its tag differs from showError, so a text error and a resource-id error can both stay queued
     * at once.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<PdfStandartsListView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        public override fun apply(mvpView: PdfStandartsListView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

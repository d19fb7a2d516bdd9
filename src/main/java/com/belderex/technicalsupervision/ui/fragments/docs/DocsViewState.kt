/*
 * Sits between a presenter and any attached DocsView screens in Moxy, wrapping each view call in a
 * ViewCommand object before it is forwarded. Every override keeps one order: build the command,
 * hand it to viewCommands.beforeApply so its strategy can queue it, return early if no view is
 * attached, call each attached view, then call afterApply. The document-list, message and
 * back-button calls use OneExecutionStateStrategy and reach a view once, possibly later, when a
 * view attaches. The keyboard, progress, error and runOnUiThread calls use AddToEndSingleStrategy
 * and stay queued, so they are replayed to views that attach later.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import com.belderex.technicalsupervision.data.ArchiveGroup
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.GroupedFlat
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.Smeta

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The command queue (viewCommands) and the set of attached views (views) come from MvpViewState,
 * and every override below reads both.
 */
class `DocsView$$State` : MvpViewState<DocsView>(), DocsView {
    /**
     * Keeps a reference to the caller's list, not a copy, so a view that receives this command
     * later sees the list as it is at that time.
     */
    inner class ShowExecDocumentationCommand(val execDocumentation: ArrayList<ExecDocumentation>) : ViewCommand<DocsView>(
        "showExecDocumentation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showExecDocumentation(execDocumentation)
        }
        
    }

    override fun showExecDocumentation(execDocumentation: ArrayList<ExecDocumentation>) {
        val showExecDocumentationCommand = ShowExecDocumentationCommand(execDocumentation)
        // Queued before the view check so that a call made while no screen is attached is not
        // lost.
        viewCommands.beforeApply(showExecDocumentationCommand)
        // Returning here skips afterApply, so the one-shot command stays queued and runs once when
        // a view next attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.showExecDocumentation(execDocumentation) }
        // Under OneExecutionStateStrategy this drops the command from the queue, so a screen that
        // re-attaches does not get the same list a second time.
        viewCommands.afterApply(showExecDocumentationCommand)
    }
    /**
     * Replays showPSDGroup with the PdfGroup list it captured. It is delivered once, like every
     * list command here.
     */
    inner class ShowPSDGroupCommand(val listPSD: ArrayList<PdfGroup>) : ViewCommand<DocsView>(
        "showPSDGroup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showPSDGroup(listPSD)
        }
        
    }

    override fun showPSDGroup(listPSD: ArrayList<PdfGroup>) {
        val showPSDGroupCommand = ShowPSDGroupCommand(listPSD)
        viewCommands.beforeApply(showPSDGroupCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showPSDGroup(listPSD) }
        viewCommands.afterApply(showPSDGroupCommand)
    }
    /**
     * Holds the GroupedFlat list for showFlatDoc and follows the same one-shot delivery.
     */
    inner class ShowFlatDocCommand(val listDoc: ArrayList<GroupedFlat>) : ViewCommand<DocsView>(
        "showFlatDoc", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showFlatDoc(listDoc)
        }
        
    }

    override fun showFlatDoc(listDoc: ArrayList<GroupedFlat>) {
        val showFlatDocCommand = ShowFlatDocCommand(listDoc)
        viewCommands.beforeApply(showFlatDocCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showFlatDoc(listDoc) }
        viewCommands.afterApply(showFlatDocCommand)
    }
    /**
     * Holds the Smeta list. With no view attached, the call waits in the queue instead of being
     * dropped.
     */
    inner class ShowSmetaCommand(val listSmeta: ArrayList<Smeta>) : ViewCommand<DocsView>("showSmeta", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showSmeta(listSmeta)
        }
        
    }

    override fun showSmeta(listSmeta: ArrayList<Smeta>) {
        val showSmetaCommand = ShowSmetaCommand(listSmeta)
        viewCommands.beforeApply(showSmetaCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSmeta(listSmeta) }
        viewCommands.afterApply(showSmetaCommand)
    }
    /**
     * Carries the ArchiveGroup list for showArchiveDocumentation through the same
     * queue-then-dispatch path.
     */
    inner class ShowArchiveDocumentationCommand(val archiveDocumentation: ArrayList<ArchiveGroup>) : ViewCommand<DocsView>(
        "showArchiveDocumentation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showArchiveDocumentation(archiveDocumentation)
        }
        
    }

    override fun showArchiveDocumentation(archiveDocumentation: ArrayList<ArchiveGroup>) {
        val showArchiveDocumentationCommand = ShowArchiveDocumentationCommand(archiveDocumentation)
        viewCommands.beforeApply(showArchiveDocumentationCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showArchiveDocumentation(archiveDocumentation) }
        viewCommands.afterApply(showArchiveDocumentationCommand)
    }
    /**
     * The tag "showRscrDocs" matches the method name, while the field is spelled listRskrDocs.
     * Both names are used as they stand.
     */
    inner class ShowRscrDocsCommand(val listRskrDocs: ArrayList<RskrDoc>) : ViewCommand<DocsView>(
        "showRscrDocs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showRscrDocs(listRskrDocs)
        }
        
    }

    override fun showRscrDocs(listRskrDocs: ArrayList<RskrDoc>) {
        val showRscrDocsCommand = ShowRscrDocsCommand(listRskrDocs)
        viewCommands.beforeApply(showRscrDocsCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showRscrDocs(listRskrDocs) }
        viewCommands.afterApply(showRscrDocsCommand)
    }
    /**
     * Unlike the list calls, this command uses AddToEndSingleStrategy, so it is not removed after
     * it runs. A newer runOnUiThread command takes the place of the earlier one, and a
     * re-attaching view runs the latest Runnable again.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<DocsView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.runOnUiThread(action)
        }
        
    }

    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.runOnUiThread(action) }
        viewCommands.afterApply(runOnUiThreadCommand)
    }
    /**
     * Kept in the queue, so every view that attaches later also has its keyboard closed.
     */
    inner class CloseKeyboardCommand : ViewCommand<DocsView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.closeKeyboard()
        }
        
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
     * Shares the tag "showMessage" with the Int overload below. It runs once, so a message is not
     * shown again after re-attachment.
     */
    inner class ShowMessageCommand(val text:String?) : ViewCommand<DocsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showMessage(text)
        }
        
    }

    override fun showMessage(text:String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if(hasNotView()) return
        views.forEach { it.showMessage(text) }
        viewCommands.afterApply(showMessageCommand)
    }
    /**
     * The suffix 1 keeps this class apart from the String overload's command. The tag and the
     * one-shot strategy are the same.
     */
    inner class ShowMessage1Command(val textId:Int) : ViewCommand<DocsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showMessage(textId)
        }
        
    }

    override fun showMessage(textId:Int) {
        val showMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessage1Command)
        if(hasNotView()) return
        views.forEach { it.showMessage(textId) }
        viewCommands.afterApply(showMessage1Command)
    }
    /**
     * A back press sent while no view is attached waits in the queue and runs once on the next
     * attach.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<DocsView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.onBackButtonClicked()
        }
        
    }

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
     * Show and hide are separate commands, each moved to the end of the queue when it is sent
     * again. For example, after show, hide, show the queue holds [hide, show], so a re-attaching
     * view ends with the indicator visible.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<DocsView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showProgressIndicator()
        }
        
    }

    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProgressIndicator() }
        viewCommands.afterApply(showProgressIndicatorCommand)
    }
    /**
     * Sending hide after show leaves the queue as [show, hide], so replay on attach ends with the
     * indicator hidden.
     */
    inner class HideProgressIndicatorCommand : ViewCommand<DocsView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.hideProgressIndicator()
        }
        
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
     * Either argument may be null; both are passed to each view unchanged. The command stays
     * queued, so a view attaching later still shows the error.
     */
    inner class ShowErrorCommand(val errorText:String?, val errorUrl:String?) : ViewCommand<DocsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showError(errorText, errorUrl)
        }
        
    }

    override fun showError(errorText:String?, errorUrl:String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(errorText, errorUrl) }
        viewCommands.afterApply(showErrorCommand)
    }
    /**
     * Its tag "showErrorInt" differs from "showError", so a text error and a resource-id error are
     * kept side by side and both replayed on attach.
     */
    inner class ShowErrorIntCommand(val stringId:Int, val errorUrl:String?) : ViewCommand<DocsView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocsView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
        
    }

    override fun showErrorInt(stringId:Int, errorUrl:String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorInt(stringId, errorUrl) }
        viewCommands.afterApply(showErrorIntCommand)
    }
}

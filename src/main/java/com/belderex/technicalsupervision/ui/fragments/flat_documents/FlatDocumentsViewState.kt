/*
 * Moxy view state that sits between the presenter and every attached FlatDocumentsView, including
 * the methods inherited from BaseView. Each call wraps its arguments in a command object and hands
 * it to viewCommands so the command's strategy can record it. It then forwards the call to all
 * attached views and lets the strategy finish with afterApply. When no view is attached the call
 * is only recorded, and recorded commands are replayed on the next attach. The command classes at
 * the bottom carry the arguments and the strategy that decides whether a command is kept for
 * replay (AddToEndSingle) or dropped after one delivery (OneExecution).
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents

import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FlatDocumentsView$$State` : MvpViewState<FlatDocumentsView>(), FlatDocumentsView {
    override fun showDocsList(
        list: List<Pair<String, List<FlatDoc>>>,
        regulationDocumentType: FlatDocType
    ) {
        val showDocsListCommand = ShowDocsListCommand(list, regulationDocumentType)
        // Records the command first: with AddToEndSingleStrategy an earlier showDocsList command
        // is removed and this one appended, so after three calls only the third list is replayed
        // to a newly attached view.
        viewCommands.beforeApply(showDocsListCommand)
        // With no view attached the method returns before afterApply; the recorded command waits
        // in the queue and reaches the view on its next attach.
        if (hasNotView()) return
        // Each attached view receives the call directly here; the queue itself is not replayed.
        for (view in views) {
            view.showDocsList(list, regulationDocumentType)
        }
        // afterApply is where a strategy may drop the command; for AddToEndSingle it stays, so the
        // latest list survives a configuration change.
        viewCommands.afterApply(showDocsListCommand)
    }

    override fun writeToLog(text: String) {
        val writeToLogCommand = WriteToLogCommand(text)
        viewCommands.beforeApply(writeToLogCommand)
        if (hasNotView()) return
        for (view in views) {
            view.writeToLog(text)
        }
        viewCommands.afterApply(writeToLogCommand)
    }

    override fun showShareView(visible: Boolean) {
        // Calling showShareView(true) then showShareView(false) while detached leaves only the
        // false command, so a reattached view is just hidden, not shown and then hidden.
        val showShareViewCommand = ShowShareViewCommand(visible)
        viewCommands.beforeApply(showShareViewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showShareView(visible)
        }
        viewCommands.afterApply(showShareViewCommand)
    }

    override fun generateHtmlSuccess(path: String) {
        val generateHtmlSuccessCommand = GenerateHtmlSuccessCommand(path)
        viewCommands.beforeApply(generateHtmlSuccessCommand)
        if (hasNotView()) return
        for (view in views) {
            view.generateHtmlSuccess(path)
        }
        viewCommands.afterApply(generateHtmlSuccessCommand)
    }

    override fun showDoc(path: String, doc: FlatDoc) {
        val showDocCommand = ShowDocCommand(path, doc)
        viewCommands.beforeApply(showDocCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showDoc(path, doc)
        }
        viewCommands.afterApply(showDocCommand)
    }

    /**
     * Unlike the list commands, this one is recorded with OneExecutionStateStrategy (see
     * SendStatusSuccessCommand), so it reaches a view once and is not replayed after that.
     */
    override fun sendStatusSuccess(newStatus: Int) {
        val sendStatusSuccessCommand = SendStatusSuccessCommand(newStatus)
        viewCommands.beforeApply(sendStatusSuccessCommand)
        if (hasNotView()) return
        for (view in views) {
            view.sendStatusSuccess(newStatus)
        }
        viewCommands.afterApply(sendStatusSuccessCommand)
    }

    /**
     * The Runnable is stored as a command too; with AddToEndSingle only the most recent one is
     * kept, and after delivery it is passed again to each view that attaches later.
     */
    override fun runOnUiThread(action: Runnable) {
        val runOnUiThreadCommand = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(runOnUiThreadCommand)
        if (hasNotView()) return
        for (view in views) {
            view.runOnUiThread(action)
        }
        viewCommands.afterApply(runOnUiThreadCommand)
    }

    override fun closeKeyboard() {
        val closeKeyboardCommand = CloseKeyboardCommand()
        viewCommands.beforeApply(closeKeyboardCommand)
        if (hasNotView()) return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(closeKeyboardCommand)
    }

    override fun showMessage(text: String?) {
        val showMessageCommand = ShowMessageCommand(text)
        viewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(showMessageCommand)
    }

    /**
     * Two showMessage overloads need two command classes; ShowMessage1Command is the one for the
     * resource id.
     */
    override fun showMessage(textId: Int) {
        val showMessage1Command = ShowMessage1Command(textId)
        viewCommands.beforeApply(showMessage1Command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(textId)
        }
        viewCommands.afterApply(showMessage1Command)
    }

    /**
     * Back-button handling is recorded as one-shot, so a reattached view does not navigate back
     * again.
     */
    override fun onBackButtonClicked() {
        val onBackButtonClickedCommand = OnBackButtonClickedCommand()
        viewCommands.beforeApply(onBackButtonClickedCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(onBackButtonClickedCommand)
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue; after show, hide,
     * show the queue is hide then show, and replay leaves the indicator visible because the later
     * call wins.
     */
    override fun showProgressIndicator() {
        val showProgressIndicatorCommand = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(showProgressIndicatorCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(showProgressIndicatorCommand)
    }

    override fun hideProgressIndicator() {
        val hideProgressIndicatorCommand = HideProgressIndicatorCommand()
        viewCommands.beforeApply(hideProgressIndicatorCommand)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(hideProgressIndicatorCommand)
    }

    /**
     * Errors are replayed: the last showError call is applied again to each view that attaches
     * later, unlike showMessage.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val showErrorCommand = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(showErrorCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(showErrorCommand)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val showErrorIntCommand = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(showErrorIntCommand)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(showErrorIntCommand)
    }

    /**
     * Each command class stores the arguments of one call and, in apply, repeats that call on
     * whichever view the queue replays it to.
     */
    inner class ShowDocsListCommand(
        val list: List<Pair<String, List<FlatDoc>>>,
        val regulationDocumentType: FlatDocType
    ) : ViewCommand<FlatDocumentsView>("showDocsList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showDocsList(list, regulationDocumentType)
        }
    }

    inner class WriteToLogCommand(
        val text: String
    ) : ViewCommand<FlatDocumentsView>("writeToLog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.writeToLog(text)
        }
    }

    inner class ShowShareViewCommand(
        val visible: Boolean
    ) : ViewCommand<FlatDocumentsView>("showShareView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showShareView(visible)
        }
    }

    inner class GenerateHtmlSuccessCommand(
        val path: String
    ) : ViewCommand<FlatDocumentsView>("generateHtmlSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.generateHtmlSuccess(path)
        }
    }

    inner class ShowDocCommand(
        val path: String,
        val doc: FlatDoc
    ) : ViewCommand<FlatDocumentsView>("showDoc", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showDoc(path, doc)
        }
    }

    /**
     * The strategy given here, not the interface annotation, is what the queue uses, so the two
     * must be changed together.
     */
    inner class SendStatusSuccessCommand(
        val newStatus: Int
    ) : ViewCommand<FlatDocumentsView>("sendStatusSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.sendStatusSuccess(newStatus)
        }
    }

    inner class RunOnUiThreadCommand(
        val action: Runnable
    ) : ViewCommand<FlatDocumentsView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<FlatDocumentsView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(
        val text: String?
    ) : ViewCommand<FlatDocumentsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * ShowMessage1Command uses the same tag as ShowMessageCommand; the class, not the tag, selects
     * which overload apply calls.
     */
    inner class ShowMessage1Command(
        val textId: Int
    ) : ViewCommand<FlatDocumentsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand :
        ViewCommand<FlatDocumentsView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand :
        ViewCommand<FlatDocumentsView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<FlatDocumentsView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Both error fields may be null and are passed through unchanged to the view.
     */
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ) : ViewCommand<FlatDocumentsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * stringId is passed on as given; turning it into text is left to the view.
     */
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ) : ViewCommand<FlatDocumentsView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatDocumentsView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

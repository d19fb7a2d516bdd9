/*
 * Queues every call made on RskrDocViewerView as a command, so the call reaches the view whether
 * or not the view is attached at that moment. Every override wraps its arguments in a matching
 * inner command and passes it to viewCommands.beforeApply. It then forwards the call to each
 * attached view and finally calls afterApply. The queue, held by MvpViewState, is what gets
 * replayed to a view when it attaches, so what it keeps depends on each command's strategy.
 * AddToEndSingleStrategy keeps only the latest call per tag, while OneExecutionStateStrategy keeps
 * a call only until it has run once.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskr_doc

import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.data.SystemObject

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers use it exactly like a view while it decides
 * which calls are kept for later.
 */
class `RskrDocViewerView$$State` : MvpViewState<RskrDocViewerView>(), RskrDocViewerView {
    /**
     * Under AddToEndSingleStrategy the confirmation stays queued after it runs, so a view that
     * attaches later receives it again.
     */
    override fun saveSuccess() {
        val command = SaveSuccessCommand()
        // The command is queued before the attached-view check, so a call made with no view
        // attached still reaches the next view that attaches.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, which matters for one-shot commands: they stay
        // queued until a view can run them.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saveSuccess()
        }

        // afterApply runs only after all views have handled the call; for
        // OneExecutionStateStrategy it is what drops the command from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference it was given, so a replay passes whatever that
     * list holds at replay time.
     */
    override fun showStatuses(statusList: ArrayList<DocStatusDictionary>) {
        val command = ShowStatusesCommand(statusList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showStatuses(statusList)
        }

        viewCommands.afterApply(command)
    }

    override fun showSavedDocumentStatus(documentStatus: DocumentStatus?) {
        val command = ShowSavedDocumentStatusCommand(documentStatus)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSavedDocumentStatus(documentStatus)
        }

        viewCommands.afterApply(command)
    }

    override fun showSystems(systems: ArrayList<SystemObject>) {
        val command = ShowSystemsCommand(systems)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSystems(systems)
        }

        viewCommands.afterApply(command)
    }

    override fun showFirstSystem(system: SystemObject?) {
        val command = ShowFirstSystemCommand(system)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFirstSystem(system)
        }

        viewCommands.afterApply(command)
    }

    override fun showContracts(contract: ArrayList<String>) {
        val command = ShowContractsCommand(contract)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContracts(contract)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from showContracts, so the contract list and the first contract are both
     * kept in the queue side by side.
     */
    override fun showFirstContract(contract: String?) {
        val command = ShowFirstContractCommand(contract)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFirstContract(contract)
        }

        viewCommands.afterApply(command)
    }

    override fun showCurrentDocType(docType: DocTypes?) {
        val command = ShowCurrentDocTypeCommand(docType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCurrentDocType(docType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Runnable is held by an AddToEndSingleStrategy command, so the latest action stays queued
     * and is run again for each view that attaches later.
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

    /**
     * Both showMessage overloads use the one-shot strategy: with no view attached the message
     * waits in the queue, is shown once to the next view, and is then removed.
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
     * The resource-id overload has its own command class but the same tag as the text overload;
     * under the one-shot strategy the shared tag does not make one replace the other.
     */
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
     * Also one-shot, so a back press made while detached is delivered once on reattach and is not
     * replayed after that.
     */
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
     * Show and hide use different tags, so both can sit in the queue and the one called last wins
     * on replay. For example, show, hide, show leaves hide then show queued, and a reattached view
     * ends with the indicator shown.
     */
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

    /**
     * Only the latest error text and URL pair is kept: a second showError replaces the first in
     * the queue. showErrorInt uses another tag, so its entry is kept alongside.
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
     * The tag saveSuccess and AddToEndSingleStrategy decide how this entry is replaced in the
     * queue, and apply is what replay calls on a newly attached view.
     */
    inner class SaveSuccessCommand : ViewCommand<RskrDocViewerView>("saveSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.saveSuccess()
        }
    }

    inner class ShowStatusesCommand(
        val statusList: ArrayList<DocStatusDictionary>)
        : ViewCommand<RskrDocViewerView>("showStatuses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showStatuses(statusList)
        }
    }

    inner class ShowSavedDocumentStatusCommand(
        val documentStatus: DocumentStatus?)
        : ViewCommand<RskrDocViewerView>("showSavedDocumentStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showSavedDocumentStatus(documentStatus)
        }
    }

    inner class ShowSystemsCommand(
        val systems: ArrayList<SystemObject>)
        : ViewCommand<RskrDocViewerView>("showSystems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showSystems(systems)
        }
    }

    inner class ShowFirstSystemCommand(
        val system: SystemObject?)
        : ViewCommand<RskrDocViewerView>("showFirstSystem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showFirstSystem(system)
        }
    }

    inner class ShowContractsCommand(
        val contract: ArrayList<String>)
        : ViewCommand<RskrDocViewerView>("showContracts", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showContracts(contract)
        }
    }

    inner class ShowFirstContractCommand(
        val contract: String?)
        : ViewCommand<RskrDocViewerView>("showFirstContract", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showFirstContract(contract)
        }
    }

    inner class ShowCurrentDocTypeCommand(
        val docType: DocTypes?)
        : ViewCommand<RskrDocViewerView>("showCurrentDocType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showCurrentDocType(docType)
        }
    }

    /**
     * Keeps the Runnable so the same action can be handed to a view during replay.
     */
    inner class RunOnUiThreadCommand(
        val action: Runnable)
        : ViewCommand<RskrDocViewerView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand
        : ViewCommand<RskrDocViewerView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(
        val text: String?)
        : ViewCommand<RskrDocViewerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(
        val textId: Int)
        : ViewCommand<RskrDocViewerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * The one-shot strategy makes a back press an event delivered once, not a piece of state
     * restored on reattach.
     */
    inner class OnBackButtonClickedCommand
        : ViewCommand<RskrDocViewerView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand
        : ViewCommand<RskrDocViewerView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand
        : ViewCommand<RskrDocViewerView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * errorText and errorUrl are stored together, so a replayed error always pairs the text with
     * the URL from the same call.
     */
    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?)
        : ViewCommand<RskrDocViewerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Its tag is separate from showError, so an id-based error and a text error can both be
     * replayed to a new view.
     */
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?)
        : ViewCommand<RskrDocViewerView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RskrDocViewerView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Records every call made on the technologies view as a Moxy command and passes it on to each
 * attached view. Each override builds its command, hands it to the shared viewCommands queue,
 * calls every attached view, and then lets the queue finish the command. The queue replays stored
 * commands to views that attach later. Commands that use AddToEndSingleStrategy stay queued for
 * that replay. Commands that use OneExecutionStateStrategy wait in the queue only until they have
 * run once.
 */
package com.belderex.technicalsupervision.ui.dialogs

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TechnologiesView$$State` : MvpViewState<TechnologiesView>(), TechnologiesView {
    override fun saveSuccess() {
        val command: ViewCommand<TechnologiesView> =
            SaveSuccessCommand()
        // The command joins the queue before the check for attached views. With no view attached,
        // the command stays queued and runs when a view attaches.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command is not dropped before any
        // view has seen it.
        if (hasNotView()) return
        for (view in views) {
            view!!.saveSuccess()
        }
        // For one-execution commands this removes the command now that it has run. For
        // AddToEndSingle commands it leaves the queue as it is.
        viewCommands.afterApply(command)
    }

    /**
     * The Runnable is kept inside the queued command, so a view that attaches later runs the most
     * recent action again.
     */
    override fun runOnUiThread(action: Runnable) {
        val command: ViewCommand<TechnologiesView> =
            RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command: ViewCommand<TechnologiesView> =
            CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Messages use one-execution commands, so a toast-like message is shown once and is not
     * repeated when a view attaches again.
     */
    override fun showMessage(text: String?) {
        val command: ViewCommand<TechnologiesView> =
            ShowMessageCommand(
                text
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(textId: Int) {
        val command: ViewCommand<TechnologiesView> =
            ShowMessage1Command(
                textId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses a one-execution command: a back navigation is delivered once and never replayed.
     */
    override fun onBackButtonClicked() {
        val command: ViewCommand<TechnologiesView> =
            OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so each stays queued when the other is added.
     * Example: show, hide, show leaves the queue as [hide, show], and a replay ends with the
     * indicator visible.
     */
    override fun showProgressIndicator() {
        val command: ViewCommand<TechnologiesView> =
            ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        val command: ViewCommand<TechnologiesView> =
            HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle, a new ShowErrorCommand replaces the earlier one. Only the latest error
     * text and URL are replayed.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command: ViewCommand<TechnologiesView> =
            ShowErrorCommand(
                errorText,
                errorUrl
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command: ViewCommand<TechnologiesView> =
            ShowErrorIntCommand(
                stringId,
                errorUrl
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view!!.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingle, so once saveSuccess has been reported, it is delivered again to every
     * view that attaches afterwards.
     */
    inner class SaveSuccessCommand : ViewCommand<TechnologiesView>(
        "saveSuccess",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * The queue calls this when it replays the command to a newly attached view.
         */
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.saveSuccess()
        }
    }

    /**
     * Holds the Runnable so the action can be run again during replay.
     */
    inner class RunOnUiThreadCommand constructor(val action: Runnable) :
        ViewCommand<TechnologiesView>(
            "runOnUiThread",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<TechnologiesView>(
        "closeKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.closeKeyboard()
        }
    }

    /**
     * Carries the text variant of showMessage. ShowMessage1Command carries the resource id variant
     * under the same "showMessage" tag.
     */
    inner class ShowMessageCommand constructor(val text: String?) :
        ViewCommand<TechnologiesView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.showMessage(text)
        }
    }

    /**
     * Declares its field through a secondary constructor. Its behaviour matches the other
     * commands: it stores the id and forwards it in apply.
     */
    inner class ShowMessage1Command : ViewCommand<TechnologiesView> {
        val textId: Int

        constructor(textId: Int) : super(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
            this.textId = textId
        }

        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<TechnologiesView>(
        "onBackButtonClicked",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<TechnologiesView>(
        "showProgressIndicator",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<TechnologiesView>(
        "hideProgressIndicator",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.hideProgressIndicator()
        }
    }

    /**
     * Keeps both error arguments so a replay passes the same values that the presenter sent.
     */
    inner class ShowErrorCommand constructor(
        val errorText: String?,
        val errorUrl: String?
    ) :
        ViewCommand<TechnologiesView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.showError(errorText, errorUrl)
        }
    }

    /**
     * The resource-id error has its own command class, so it can sit in the queue alongside a
     * ShowErrorCommand instead of replacing it.
     */
    inner class ShowErrorIntCommand constructor(val stringId: Int, val errorUrl: String?) :
        ViewCommand<TechnologiesView>(
            "showErrorInt",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: TechnologiesView?) {
            mvpView!!.showErrorInt(stringId, errorUrl)
        }
    }
}

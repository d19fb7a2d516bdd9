/*
 * Sits between a presenter and any attached CardView instances. Each BaseView call is wrapped in a
 * command object, offered to the Moxy command queue held in the inherited viewCommands, and then
 * forwarded to every attached view. The queue lets a view that attaches later catch up, because
 * MvpViewState replays to that view the commands queued while none was attached. Each inner
 * command class carries the call's arguments, plus a tag and a strategy that decide how it sits in
 * the queue.
 */
package com.belderex.technicalsupervision.ui.dialogs.card

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CardView$$State` : MvpViewState<CardView>(), CardView {

    /**
     * Every method here follows the same order. beforeApply first lets the strategy place the
     * command in the queue, so the call is kept even when hasNotView() returns early. afterApply
     * runs only after live views have received the call, and that is where a one-shot strategy
     * drops the command.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // The call goes to all attached views, not just one; views is the collection MvpViewState
        // keeps of attached views.
        views.forEach {
            it.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload needs its own command class because the two overloads share a name; both
     * classes still use the "showMessage" tag.
     */
    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every runOnUiThread call shares one tag under AddToEndSingleStrategy, so only the latest
     * Runnable stays queued, and it runs again on each view that attaches later.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<CardView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<CardView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy keeps a message queued only until a view has received it, so a
     * message already shown is not replayed when the view reattaches.
     */
    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<CardView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<CardView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Back-click commands are one-shot as well, so a reattached view does not repeat the back
     * handling.
     */
    inner class OnBackButtonClickedCommand :
        ViewCommand<CardView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide use different tags, so each keeps its own latest entry. For example, show,
     * hide, show leaves the queue as hide then show, and a replay ends with the indicator visible.
     */
    inner class ShowProgressIndicatorCommand :
        ViewCommand<CardView>("showProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CardView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<CardView>("hideProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CardView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Unlike messages, errors are kept under AddToEndSingleStrategy, so the latest error for each
     * tag is replayed to a view that attaches later.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<CardView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<CardView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

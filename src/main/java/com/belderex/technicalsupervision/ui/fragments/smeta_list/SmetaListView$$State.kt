/*
 * Stands between the presenter and every attached SmetaListView, turning each view call into a
 * command that Moxy's queue keeps for views that attach later. Each override follows the same
 * order. First, beforeApply lets the command's strategy update the queue. Next, the call goes to
 * every attached view. Last, afterApply lets the strategy drop commands meant to run once. The
 * presenter calls these methods through viewState, so it never checks whether a view is attached.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_list

import com.belderex.technicalsupervision.data.Smeta
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SmetaListView$$State` : MvpViewState<SmetaListView>(), SmetaListView {

    override fun showSmetaList(list: ArrayList<Smeta>) {
        val command = ShowSmetaListCommand(list)
        // beforeApply runs before the no-view check, so the command is queued even with nothing
        // attached. Under AddToEndSingleStrategy, a newer list replaces the one already queued.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the queue stays as beforeApply left it until a
        // view attaches and the commands are replayed.
        if (hasNotView()) return

        views.forEach { it.showSmetaList(list) }

        // Runs only after every attached view has got the call, so a strategy that removes the
        // command cannot stop delivery to the current views.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference itself, so a later replay hands over this same ArrayList, with any
     * changes made to it since.
     */
    inner class ShowSmetaListCommand(val list: ArrayList<Smeta>) :
        ViewCommand<SmetaListView>("showSmetaList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.showSmetaList(list)
        }
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.runOnUiThread(action) }

        viewCommands.afterApply(command)
    }

    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<SmetaListView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.runOnUiThread(action)
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeKeyboard() }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<SmetaListView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply drops the command once attached views have shown
     * it. With no view attached, the early return leaves it queued for the next view to attach.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(text) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<SmetaListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(textId) }

        viewCommands.afterApply(command)
    }

    /**
     * A separate class from ShowMessageCommand for the Int overload, even though both carry the
     * tag showMessage.
     */
    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<SmetaListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.showMessage(textId)
        }
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onBackButtonClicked() }

        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand :
        ViewCommand<SmetaListView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide are separate command classes, so each keeps its own latest entry. Replay
     * follows queue order, so whichever was called last decides what the view shows.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressIndicator() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressIndicatorCommand :
        ViewCommand<SmetaListView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressIndicator() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<SmetaListView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Text errors and resource-id errors are queued apart, so a reattached view may get both, in
     * the order they were last raised.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorText, errorUrl) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<SmetaListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorInt(stringId, errorUrl) }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<SmetaListView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaListView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Records every WorkListView call as a command and forwards it to each attached view, so a view
 * attached later gets the kept commands replayed. Each method builds its command and hands it to
 * viewCommands.beforeApply, where the command's strategy updates the queue. It stops there if no
 * view is attached. Otherwise it calls every view directly and then lets afterApply prune the
 * queue. The nested command classes carry each call's arguments and repeat the call in apply.
 */
package com.belderex.technicalsupervision.ui.activities.worklist

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

@Suppress("ClassName")
class `WorkListView$$State` : MvpViewState<WorkListView>(), WorkListView {

    /**
     * Under AddToEndSingleStrategy an older command of the same class is removed before the new
     * one is queued, so two calls made while detached replay only the second runnable.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        this.viewCommands.beforeApply(command)

        // With no view attached the command stays queued for replay on attach, and afterApply is
        // skipped.
        if (this.hasNotView()) return

        for (view in views) view.runOnUiThread(action)
        viewCommands.afterApply(command)
    }

    inner class RunOnUiThreadCommand constructor(val action: Runnable) :
        ViewCommand<WorkListView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.runOnUiThread(action)
        }
    }

    /**
     * The command is kept until replaced, so a reattached view closes its keyboard again.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.closeKeyboard()
        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand constructor() :
        ViewCommand<WorkListView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.closeKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy queues the message in beforeApply and removes it in afterApply. A
     * message shown to an attached view is therefore not shown again on reattach, while one sent
     * with no view waits for the next attach.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.showMessage(text)
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand constructor(val text: String?) :
        ViewCommand<WorkListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.showMessage(textId)
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand but is its own class, carrying a string
     * resource id instead of text.
     */
    inner class ShowMessage1Command constructor(val textId: Int) :
        ViewCommand<WorkListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Uses the one-execution strategy, so a back click is delivered once and not replayed.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.onBackButtonClicked()
        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand constructor() :
        ViewCommand<WorkListView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.onBackButtonClicked()
        }
    }

    /**
     * Show and hide are different command classes, so both stay in the queue. If show and then
     * hide are called while detached, replay runs show and then hide, and the indicator ends
     * hidden.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.showProgressIndicator()
        viewCommands.afterApply(command)
    }

    inner class ShowProgressIndicatorCommand constructor() :
        ViewCommand<WorkListView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.hideProgressIndicator()
        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand constructor() :
        ViewCommand<WorkListView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * Only the latest showError is kept and an earlier ShowErrorCommand is dropped, though a
     * pending ShowErrorIntCommand stays because it is another class.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.showError(errorText, errorUrl)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand constructor(val errorText: String?, val errorUrl: String?) :
        ViewCommand<WorkListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        this.viewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in views) view.showErrorInt(stringId, errorUrl)
        viewCommands.afterApply(command)
    }

    inner class ShowErrorIntCommand constructor(val stringId: Int, val errorUrl: String?) :
        ViewCommand<WorkListView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkListView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }

}

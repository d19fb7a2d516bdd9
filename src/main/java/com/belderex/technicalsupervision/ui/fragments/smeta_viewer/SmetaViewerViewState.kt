/*
 * Sits between SmetaViewerPresenter and its views. Each view call becomes a ViewCommand that is
 * queued by its strategy, sent to every attached view, then kept for replay or dropped. Every
 * method keeps the same order: beforeApply, return if no view is attached, call each view,
 * afterApply. OneExecutionStateStrategy commands reach a view once, while AddToEndSingleStrategy
 * commands are replayed on every attach.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_viewer

import jxl.Workbook

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

@Suppress("UNCHECKED_CAST")
open class `SmetaViewerView$$State`: MvpViewState<SmetaViewerView>(), SmetaViewerView {

    override fun showSmeta(item: Workbook) {
        val command = ShowSmetaCommand(item)
        // Queued before the view check, so the command is kept even when no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches; a showSmeta called before the fragment attaches still reaches it then.
        if(hasNotView()) return

        for (view in views)
            view.showSmeta(item)

        // OneExecutionStateStrategy removes the command here once it is delivered;
        // AddToEndSingleStrategy leaves it queued for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the same Workbook instance for a later view; its strategy matches the annotation on
     * SmetaViewerView.showSmeta.
     */
    inner class ShowSmetaCommand(val item: Workbook) :
        ViewCommand<SmetaViewerView>("showSmeta", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.showSmeta(item)
        }
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.runOnUiThread(action)

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest command of this class stays queued, so of two Runnables posted while no view
     * is attached, only the second runs on attach.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<SmetaViewerView>("runOnUiThread", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.runOnUiThread(action)
        }
    }




    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.closeKeyboard()

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand :
        ViewCommand<SmetaViewerView>("closeKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.closeKeyboard()
        }
    }


    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.showMessage(text)

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<SmetaViewerView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.showMessage(text)
        }
    }


    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.showMessage(textId)

        viewCommands.afterApply(command)
    }

    /**
     * Shares the showMessage name with ShowMessageCommand but is its own class. Both are one-shot,
     * so a message is not shown again when the view is recreated.
     */
    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<SmetaViewerView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.showMessage(textId)
        }
    }


    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.onBackButtonClicked()

        viewCommands.afterApply(command)
    }

    /**
     * A back action raised while no view is attached runs once on the next attach, not on every
     * recreation.
     */
    inner class OnBackButtonClickedCommand :
        ViewCommand<SmetaViewerView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.onBackButtonClicked()
        }
    }



    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.showProgressIndicator()

        viewCommands.afterApply(command)
    }

    inner class ShowProgressIndicatorCommand :
        ViewCommand<SmetaViewerView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.showProgressIndicator()
        }
    }

    /**
     * Show and hide are separate classes, so both stay queued. Show then hide replays in that
     * order, and a reattached view ends with the indicator hidden.
     */
    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.hideProgressIndicator()

        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<SmetaViewerView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SmetaViewerView) {
            mvpView.hideProgressIndicator()
        }
    }


    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.showError(errorText, errorUrl)

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showMessage, the latest error stays queued and is shown again to every view that
     * attaches until another ShowErrorCommand replaces it.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<SmetaViewerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaViewerView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views)
            view.showErrorInt(stringId, errorUrl)

        viewCommands.afterApply(command)
    }

    /**
     * Separate from ShowErrorCommand, so a text error and a resource-id error can both stay queued
     * and replay in the order they were last issued.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<SmetaViewerView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SmetaViewerView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

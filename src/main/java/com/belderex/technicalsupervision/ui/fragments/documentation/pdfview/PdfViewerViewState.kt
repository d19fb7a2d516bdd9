/*
 * Stands between PdfViewerPresenter and its attached PdfViewerView instances, turning each view
 * call into a command object. Every method follows the same order. It records the command with
 * viewCommands.beforeApply, returns if no view is attached, calls the method on each attached
 * view, then marks it applied with afterApply. Each inner command class only re-invokes its
 * method, so stored commands can be replayed to a view that attaches later. The strategy named in
 * a command decides how long it is kept. AddToEndSingleStrategy keeps the latest command of that
 * class; OneExecutionStateStrategy drops it once delivered.
 */
package com.belderex.technicalsupervision.ui.fragments.documentation.pdfview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PdfViewerView$$State` :
        MvpViewState<PdfViewerView>(),
        PdfViewerView {

    override fun displayFromAsset(pageNumber : Int, navigatorPageNumber : Int) {
        val command = DisplayFromAssetCommand(pageNumber, navigatorPageNumber)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped, so the PDF
        // loads when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view!!.displayFromAsset(pageNumber, navigatorPageNumber)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaying this reloads the PDF at the stored page pair; a later displayFromAsset call
     * replaces it in the queue.
     */
    inner class DisplayFromAssetCommand(val pageNumber: Int, val navigatorPageNumber: Int) : ViewCommand<PdfViewerView>("displayFromAsset", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.displayFromAsset(pageNumber, navigatorPageNumber)
        }
    }


    /**
     * The last runnable passed here stays queued and runs again on each view that attaches.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.runOnUiThread(action)
        }

        viewCommands.afterApply(command)
    }

    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<PdfViewerView>("runOnUiThread", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.runOnUiThread(action)
        }
    }


    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseKeyboardCommand : ViewCommand<PdfViewerView>("closeKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.closeKeyboard()
        }
    }


    /**
     * One-execution: a message reaches a view once and is not shown again after the view is
     * recreated.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<PdfViewerView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.showMessage(text)
        }
    }


    /**
     * Overload taking a string resource id; it shares the "showMessage" name but has its own
     * command class.
     */
    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessage1Command(val textId: Int) : ViewCommand<PdfViewerView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.showMessage(textId)
        }
    }


    /**
     * One-execution, so a view that attaches later does not receive the back action again.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand : ViewCommand<PdfViewerView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.onBackButtonClicked()
        }
    }


    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate classes, so both can sit in the queue and their order decides the
     * replayed state. After show, hide, show, the queue holds hide then show, and a reattached
     * view ends with the indicator visible.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<PdfViewerView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.showProgressIndicator()
        }
    }


    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.hideProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand : ViewCommand<PdfViewerView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.hideProgressIndicator()
        }
    }


    /**
     * Unlike showMessage, errors use AddToEndSingleStrategy, so the latest error text and url are
     * shown again to a view that attaches later.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<PdfViewerView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.showError(errorText, errorUrl)
        }
    }


    /**
     * Same as showError but with a string resource id; as its own class, it is kept alongside the
     * latest showError command.
     */
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view!!.showErrorInt(stringId, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<PdfViewerView>("showErrorInt", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView : PdfViewerView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Sits between the presenter and any attached CreatePdfView. Each interface call is wrapped in a
 * ViewCommand tagged with the method name and a Moxy strategy. The command goes to
 * viewCommands.beforeApply so the strategy can queue it, then to every attached view, then to
 * afterApply so the strategy can drop it. The queue inside viewCommands is the shared state, and
 * Moxy replays what it still holds to a view that attaches later, so calls made while no view is
 * attached are not lost. Each inner command class re-issues its one call on a given view.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_pdf

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.DocTypes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override follows the same order: build the command, beforeApply, return early if no view
 * is attached, call each view, then afterApply. Because the early return skips afterApply, a
 * one-shot command made while detached stays queued until a view attaches and receives it.
 */
class `CreatePdfView$$State` : MvpViewState<CreatePdfView>(), CreatePdfView {
    override fun bindObjectInfo(
    ) {
        val command: ViewCommand<CreatePdfView> =
            BindObjectInfoCommand()
        // The strategy updates the queue first; under AddToEndSingleStrategy any earlier
        // bindObjectInfo command is removed and this one is added at the end, so a later view gets
        // the call once, not once per earlier call.
        viewCommands.beforeApply(command)
        // With no view attached, the command exists only in the queue until a view attaches.
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.bindObjectInfo()
        }
        // AddToEndSingleStrategy leaves the command queued here, so it is applied again on every
        // later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingleStrategy, so the close request stays queued and a view that attaches
     * afterwards also receives closeDialog.
     */
    override fun closeDialog(
    ) {
        val command: ViewCommand<CreatePdfView> =
            CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: afterApply removes the command once the attached views have
     * run it, so a recreated view does not get the list again. If no view is attached, the command
     * waits in the queue and is delivered once.
     */
    override fun showDocTypes(
        docTypes: List<DocTypes>
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowDocTypesCommand(
                docTypes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showDocTypes(
                docTypes
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as showDocTypes, for the list of BindingObjectSystem entries.
     */
    override fun showBindings(
        docTypes: List<BindingObjectSystem>
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowBindingsCommand(
                docTypes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showBindings(
                docTypes
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued under one tag with AddToEndSingleStrategy, so only the most recent Runnable is kept,
     * and each view that attaches later runs it again.
     */
    override fun runOnUiThread(
        action: Runnable
    ) {
        val command: ViewCommand<CreatePdfView> =
            RunOnUiThreadCommand(
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.runOnUiThread(
                action
            )
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard(
    ) {
        val command: ViewCommand<CreatePdfView> =
            CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(
        text: String?
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowMessageCommand(
                text
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showMessage(
                text
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both showMessage overloads share the tag "showMessage", but OneExecutionStateStrategy adds
     * to the end without replacing by tag. A text message and a resource message sent while
     * detached are therefore both delivered, in call order.
     */
    override fun showMessage(
        textId: Int
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowMessage1Command(
                textId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showMessage(
                textId
            )
        }
        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked(
    ) {
        val command: ViewCommand<CreatePdfView> =
            OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide have different tags, so both can sit in the queue at once. Each call moves its
     * own command to the end, so replay applies the most recent of the two last: show, hide, show
     * gives the queue hide then show, and the indicator ends up shown.
     */
    override fun showProgressIndicator(
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator(
    ) {
        val command: ViewCommand<CreatePdfView> =
            HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both error calls are kept with AddToEndSingleStrategy, so the latest error of each kind is
     * shown again to a view that attaches later.
     */
    override fun showError(
        errorText: String?, errorUrl: String?
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowErrorCommand(
                errorText, errorUrl
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showError(
                errorText, errorUrl
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInt(
        stringId: Int, errorUrl: String?
    ) {
        val command: ViewCommand<CreatePdfView> =
            ShowErrorIntCommand(
                stringId, errorUrl
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val views = views
        for (view in views) {
            view.showErrorInt(
                stringId, errorUrl
            )
        }
        viewCommands.afterApply(command)
    }


    /**
     * Commands are what the queue stores. The tag and strategy class passed to ViewCommand decide
     * how beforeApply and afterApply place or remove them, and apply replays the call on one view.
     */
    inner class BindObjectInfoCommand :
            ViewCommand<CreatePdfView>("bindObjectInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.bindObjectInfo()
        }
    }


    inner class CloseDialogCommand :
            ViewCommand<CreatePdfView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.closeDialog()
        }
    }


    /**
     * Keeps a reference to the list passed to showDocTypes, so a delayed delivery hands the view
     * that same list object.
     */
    inner class ShowDocTypesCommand(val docTypes: List<DocTypes>) :
            ViewCommand<CreatePdfView>(
                "showDocTypes",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showDocTypes(
                docTypes
            )
        }
    }


    inner class ShowBindingsCommand(val docTypes: List<BindingObjectSystem>) :
            ViewCommand<CreatePdfView>(
                "showBindings",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showBindings(
                docTypes
            )
        }
    }


    /**
     * Holding the Runnable lets a view that attaches later run the same action.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) :
            ViewCommand<CreatePdfView>(
                "runOnUiThread",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.runOnUiThread(
                action
            )
        }
    }


    inner class CloseKeyboardCommand :
            ViewCommand<CreatePdfView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.closeKeyboard()
        }
    }


    inner class ShowMessageCommand(val text: String?) :
            ViewCommand<CreatePdfView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showMessage(
                text
            )
        }
    }


    inner class ShowMessage1Command(val textId: Int) :
            ViewCommand<CreatePdfView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showMessage(
                textId
            )
        }
    }


    inner class OnBackButtonClickedCommand :
            ViewCommand<CreatePdfView>(
                "onBackButtonClicked",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.onBackButtonClicked()
        }
    }


    inner class ShowProgressIndicatorCommand :
            ViewCommand<CreatePdfView>(
                "showProgressIndicator",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showProgressIndicator()
        }
    }


    inner class HideProgressIndicatorCommand :
            ViewCommand<CreatePdfView>(
                "hideProgressIndicator",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.hideProgressIndicator()
        }
    }


    /**
     * Carries both error values so the replayed call matches the original arguments.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
            ViewCommand<CreatePdfView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showError(
                errorText, errorUrl
            )
        }
    }


    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
            ViewCommand<CreatePdfView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: CreatePdfView
        ) {
            mvpView.showErrorInt(
                stringId, errorUrl
            )
        }
    }

}

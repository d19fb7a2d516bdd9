/*
 * Stands between a presenter and its attached VersionDialogView instances. It records every call
 * as a ViewCommand before forwarding it, so a view that attaches later can be brought up to date
 * by replaying the queue. Each method follows the same order: build the command, let its strategy
 * update the queue in beforeApply, stop if no view is attached, call every attached view, then let
 * the strategy clean up in afterApply. AddToEndSingleStrategy commands replace an earlier queued
 * command of the same class, so only the latest call of each kind is replayed.
 * OneExecutionStateStrategy commands are removed in afterApply, so they run once, either at once
 * or on the next attach.
 */
package com.belderex.technicalsupervision.ui.dialogs.version_dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `VersionDialogView$$State` : MvpViewState<VersionDialogView>(),
    VersionDialogView {

    override fun showHelp(path: String?) {
        val command =
            ShowHelpCommand(
                path
            )
        // beforeApply comes before the view check so the command is queued even when nothing is
        // attached; for example showHelp("b") called while detached is stored and delivered on the
        // next attach, replacing any queued showHelp("a").
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHelp(path)
        }

        // afterApply runs only after every attached view has been called; with
        // AddToEndSingleStrategy the command stays in the queue for later replay.
        viewCommands.afterApply(command)
    }

    override fun needShowVideo(showVideo: Boolean) {
        val command =
            NeedShowVideoCommand(
                showVideo
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.needShowVideo(showVideo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Runnable itself is queued, so with AddToEndSingleStrategy only the most recent action is
     * kept and it is run on each view that attaches later.
     */
    override fun runOnUiThread(action: Runnable) {
        val command =
            RunOnUiThreadCommand(
                action
            )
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
        val command =
            CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String?) {
        val command =
            ShowMessageCommand(
                text
            )
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so this one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Overload taking a string resource id; it has its own command class, ShowMessage1Command,
     * because its argument type differs, though it shares the showMessage tag.
     */
    override fun showMessage(textId: Int) {
        val command =
            ShowMessage1Command(
                textId
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked() {
        val command =
            OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressIndicator() {
        val command =
            ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so both can sit in the queue: after show then
     * hide, a newly attached view gets both in that order and ends hidden; after show, hide, show,
     * the first show is replaced and the queue is hide, show.
     */
    override fun hideProgressIndicator() {
        val command =
            HideProgressIndicatorCommand()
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
     * Both arguments are nullable and passed through unchanged; a later showError replaces a
     * queued one but leaves a queued showErrorInt in place, since they are different classes.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command =
            ShowErrorCommand(
                errorText,
                errorUrl
            )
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
        val command =
            ShowErrorIntCommand(
                stringId,
                errorUrl
            )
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
     * Each command holds the call's arguments so apply can repeat the call on any view; the string
     * given to ViewCommand is its tag, and the class argument picks its queue strategy.
     */
    inner class ShowHelpCommand(val path:String?) : ViewCommand<VersionDialogView>("showHelp", AddToEndSingleStrategy::class.java){
        override fun apply(view: VersionDialogView) {
            view.showHelp(path)
        }
    }

    inner class NeedShowVideoCommand(val showVideo:Boolean) : ViewCommand<VersionDialogView>("needShowVideo", AddToEndSingleStrategy::class.java){
        override fun apply(view: VersionDialogView) {
            view.needShowVideo(showVideo)
        }
    }


    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<VersionDialogView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<VersionDialogView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.closeKeyboard()
        }
    }

    /**
     * One-execution: the message is delivered once and then removed from the queue, so it is not
     * shown again when a view re-attaches.
     */
    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<VersionDialogView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<VersionDialogView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.showMessage(textId)
        }
    }

    /**
     * A back press recorded while no view is attached fires once on the next attach and is then
     * dropped.
     */
    inner class OnBackButtonClickedCommand :
        ViewCommand<VersionDialogView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand :
        ViewCommand<VersionDialogView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<VersionDialogView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<VersionDialogView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<VersionDialogView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VersionDialogView) {
            view.showErrorInt(stringId, errorUrl)
        }
    }
}

/*
 * Turns every CheckListView call into a Moxy command and forwards it to each attached view, so a
 * view that attaches later or is recreated gets the calls it missed. Each override runs in the
 * same order: build the command, let viewCommands apply the command's strategy to the queue in
 * beforeApply, return if no view is attached, call every attached view, then call afterApply.
 * Commands with AddToEndSingleStrategy stay queued as the latest state for their tag and are
 * replayed on attach. Commands with OneExecutionStateStrategy leave the queue once they have been
 * delivered.
 */
package com.belderex.technicalsupervision.ui.fragments.check_list

import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Stage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" class name
class `CheckListView$$State` : MvpViewState<CheckListView>(), CheckListView {
    /**
     * The command is built even when no view is attached, because queuing it is what lets a later
     * view receive the selection.
     */
    override fun updateSelectedItem(selectedItem: Triple<Check, java.util.ArrayList<Photo>, List<PhotoCheck>>?) {
        val command =  UpdateSelectedItemCommand(
            selectedItem
        )
        // beforeApply comes before the view check so the queue is updated either way; for this
        // strategy an earlier updateSelectedItem command is dropped and this one appended.
        viewCommands.beforeApply(command)
        // With no view attached the command just waits in the queue, and afterApply is skipped, so
        // nothing is counted as delivered.
        if (hasNotView()) {
            return
        }
        // There can be more than one attached view, and every one gets the same Triple instance.
        for (view in views) {
            view.updateSelectedItem(
                selectedItem
            )
        }
        viewCommands.afterApply(command)
    }


    /**
     * Replayed through apply when a view attaches; the tag string is what AddToEndSingleStrategy
     * compares to find the earlier command to drop.
     */
    inner class UpdateSelectedItemCommand internal constructor(
        val selectedItem: Triple<Check, java.util.ArrayList<Photo>, List<PhotoCheck>>?
    ) :
        ViewCommand<CheckListView>("updateSelectedItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.updateSelectedItem(selectedItem)
        }
    }



    /**
     * The command keeps a reference to this ArrayList, so a replay shows the list as it is at
     * replay time.
     */
    override fun showCheckList(checkList: java.util.ArrayList<Triple<Check, java.util.ArrayList<Photo>, List<PhotoCheck>>>) {
        val command = ShowCheckListCommand(
            checkList
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCheckList(
                checkList
            )
        }
        viewCommands.afterApply(command)
    }


    inner class ShowCheckListCommand internal constructor(
        val checkList: java.util.ArrayList<Triple<Check, java.util.ArrayList<Photo>, List<PhotoCheck>>>
    ) :
        ViewCommand<CheckListView>("showCheckList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showCheckList(checkList)
        }
    }



    /**
     * Example: calls with 40.0 and then 75.0 while detached leave only the 75.0 command, so a view
     * that attaches later is shown 75.0 once.
     */
    override fun showPercentValue(percent: Double) {
        val command = ShowPercentValueCommand(
            percent
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPercentValue(
                percent
            )
        }
        viewCommands.afterApply(command)
    }


    inner class ShowPercentValueCommand internal constructor(
        val percent: Double
    ) :
        ViewCommand<CheckListView>("showPercentValue", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showPercentValue(percent)
        }
    }



    /**
     * item and stage are stored in one command, so the dialog is always rebuilt with the pair it
     * was called with.
     */
    override fun showWarningDialog(
        item: Triple<Check, List<Photo>, List<PhotoCheck>>?,
        stage: Stage
    ) {
        val command = ShowWarningDialogCommand(
            item,
            stage
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWarningDialog(
                item,
                stage
            )
        }
        // For this one-shot command afterApply removes it from the queue, so the warning does not
        // open again after the view is recreated.
        viewCommands.afterApply(command)
    }


    inner class ShowWarningDialogCommand internal constructor(
        val item: Triple<Check, List<Photo>, List<PhotoCheck>>?,
        val stage: Stage
    ) :
        ViewCommand<CheckListView>("showWarningDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Runs only for a view that attaches while this command is still pending, and then the
         * command is removed.
         */
        override fun apply(mvpView: CheckListView) {
            mvpView.showWarningDialog(item, stage)
        }
    }



    override fun showRemarkWithoutPhoto(
        item: Triple<Check, List<Photo>, List<PhotoCheck>>?,
        stage: Stage
    ) {
        val command = ShowRemarkWithoutPhotoCommand(
            item,
            stage
        )
        viewCommands.beforeApply(command)
        // If no view is attached the prompt stays queued and is shown once, by the first view that
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemarkWithoutPhoto(
                item,
                stage
            )
        }
        viewCommands.afterApply(command)
    }


    inner class ShowRemarkWithoutPhotoCommand internal constructor(
        val item: Triple<Check, List<Photo>, List<PhotoCheck>>?,
        val stage: Stage
    ) :
        ViewCommand<CheckListView>(
            "showRemarkWithoutPhoto",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showRemarkWithoutPhoto(item, stage)
        }
    }

    /**
     * The Runnable itself is queued under one tag with AddToEndSingleStrategy. If two calls come
     * while detached, only the second action runs on attach.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(
            action
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.runOnUiThread(
                action
            )
        }
        viewCommands.afterApply(command)
    }


    inner class RunOnUiThreadCommand internal constructor(
        val action: Runnable
    ) :
        ViewCommand<CheckListView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        /**
         * On replay the stored Runnable goes through the view's own runOnUiThread, not straight to
         * the UI thread.
         */
        override fun apply(mvpView: CheckListView) {
            mvpView.runOnUiThread(action)
        }
    }


    /**
     * The command has no arguments, so at most one closeKeyboard command is ever pending.
     */
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }


    inner class CloseKeyboardCommand internal constructor(
    ) :
        ViewCommand<CheckListView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.closeKeyboard()
        }
    }



    /**
     * Both showMessage overloads use the tag "showMessage", but both are one-shot, so each pending
     * message is delivered once rather than replacing the other.
     */
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(
            text
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(
                text
            )
        }
        viewCommands.afterApply(command)
    }


    inner class ShowMessageCommand internal constructor(
        val text: String?
    ) :
        ViewCommand<CheckListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showMessage(text)
        }
    }


    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(
            textId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(
                textId
            )
        }
        viewCommands.afterApply(command)
    }


    /**
     * Holds the Int overload's argument; apply calls the Int version of showMessage.
     */
    inner class ShowMessage1Command internal constructor(
        val textId: Int
    ) :
        ViewCommand<CheckListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showMessage(textId)
        }
    }



    /**
     * Back navigation is one-shot, so a recreated view does not go back again.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }


    inner class OnBackButtonClickedCommand internal constructor(
    ) :
        ViewCommand<CheckListView>(
            "onBackButtonClicked",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CheckListView) {
            mvpView.onBackButtonClicked()
        }
    }



    /**
     * Show and hide use separate tags, so one of each can be pending at once.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }


    inner class ShowProgressIndicatorCommand internal constructor(
    ) :
        ViewCommand<CheckListView>(
            "showProgressIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showProgressIndicator()
        }
    }



    /**
     * Example: show, hide, show leaves the queue as hide, show, because the first show is dropped;
     * a reattached view replays both and ends with the indicator visible.
     */
    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand(
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }


    inner class HideProgressIndicatorCommand internal constructor(
    ) :
        ViewCommand<CheckListView>(
            "hideProgressIndicator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CheckListView) {
            mvpView.hideProgressIndicator()
        }
    }



    /**
     * Errors are kept as state: the latest showError stays queued and is shown again on each
     * attach until a later showError call replaces it.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(
            errorText,
            errorUrl
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(
                errorText,
                errorUrl
            )
        }
        viewCommands.afterApply(command)
    }


    inner class ShowErrorCommand internal constructor(
        val errorText: String?,
        val errorUrl: String?
    ) :
        ViewCommand<CheckListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckListView) {
            mvpView.showError(errorText, errorUrl)
        }
    }



    /**
     * Uses its own tag, so a pending text error and a pending string-id error can both be
     * replayed, in the order they were last issued.
     */
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(
            stringId,
            errorUrl
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorInt(
                stringId,
                errorUrl
            )
        }
        viewCommands.afterApply(command)
    }


    inner class ShowErrorIntCommand internal constructor(
        val stringId: Int,
        val errorUrl: String?
    ) :
        ViewCommand<CheckListView>(
            "showErrorInt",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * errorUrl is passed through as given, including null.
         */
        override fun apply(mvpView: CheckListView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

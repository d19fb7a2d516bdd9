/*
 * Relays each PhotoCompareView call from a presenter to the attached views through Moxy's command
 * queue. Each method wraps its arguments in an inner command and lets that command's strategy
 * update the queue through beforeApply. It then forwards the call straight to every attached view
 * and finally calls afterApply. When no view is attached, the method returns right after queueing,
 * so stored commands can be replayed when a view attaches. AddToEndSingle commands keep only the
 * latest call per tag, while OneExecution commands are dropped once they have been delivered.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare

import com.belderex.technicalsupervision.data.PhotoCheck
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PhotoCompareView$$State` : MvpViewState<PhotoCompareView>(), PhotoCompareView {
    /**
     * The command is queued before views are checked, so a view that attaches later still receives
     * the latest pair of lists.
     */
    override fun showComparePhoto(photoWasList: java.util.ArrayList<PhotoCheck>, photoBecameList: java.util.ArrayList<PhotoCheck>) {
        val command = ShowComparePhotoCommand(photoWasList, photoBecameList)
        // For AddToEndSingle, any earlier command tagged showComparePhoto is removed and this one
        // is appended, so only the newest pair of lists survives in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showComparePhoto(photoWasList, photoBecameList)
        }
        // afterApply does nothing for AddToEndSingle, so the command stays queued and is replayed
        // to a view that re-attaches.
        viewCommands.afterApply(command)
    }

    /**
     * The position travels inside the command, so a replay passes the same index. Only the latest
     * update is kept, because every call shares one tag.
     */
    override fun updateComparePhotoInfo(photoWas: PhotoCheck?, photoBecame: PhotoCheck, position: Int) {
        val command = UpdateComparePhotoInfoCommand(photoWas, photoBecame, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateComparePhotoInfo(photoWas, photoBecame, position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Runnable itself is stored. With no view attached it waits in the queue and runs only
     * when a view attaches, and a newer call replaces an older one that has not run yet.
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
     * Uses OneExecution, so afterApply removes the command after delivery and the message is not
     * shown again on re-attach. With no view attached, the message waits in the queue until the
     * next attach.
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
     * The Int overload has its own command class but shares the showMessage tag with the String
     * version.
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
     * Back navigation is one-shot like messages, so re-attaching a view never repeats it.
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
     * Show and hide use different tags, so one of each can sit in the queue, ordered by their
     * latest calls. On replay, whichever was called last runs last.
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
     * Both nullable values pass through unchanged. Only the latest showError call is kept for
     * replay, separately from showErrorInt, which has its own tag.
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
     * Holds the two list references rather than copies, so changes made to those lists after the
     * call are visible when the command is replayed.
     */
    inner class ShowComparePhotoCommand(val photoWasList : ArrayList<PhotoCheck> , val photoBecameList : ArrayList<PhotoCheck>) : ViewCommand<PhotoCompareView>(
        "showComparePhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.showComparePhoto(photoWasList, photoBecameList)
        }
    }

    inner class UpdateComparePhotoInfoCommand(val photoWas : PhotoCheck?, val photoBecame : PhotoCheck, val position : Int) : ViewCommand<PhotoCompareView>(
        "updateComparePhotoInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.updateComparePhotoInfo(photoWas, photoBecame, position)
        }
    }

    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<PhotoCompareView>(
        "runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand : ViewCommand<PhotoCompareView>(
        "closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val text: String?) : ViewCommand<PhotoCompareView>(
        "showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) : ViewCommand<PhotoCompareView>(
        "showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.showMessage(textId)
        }
    }

    inner class OnBackButtonClickedCommand : ViewCommand<PhotoCompareView>(
        "onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand : ViewCommand<PhotoCompareView>(
        "showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand : ViewCommand<PhotoCompareView>(
        "hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<PhotoCompareView>(
        "showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<PhotoCompareView>(
        "showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PhotoCompareView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

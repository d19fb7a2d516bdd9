/*
 * Queues every CreateDocView call, both the four dialog-specific ones and those inherited from
 * BaseView, and forwards each to the dialogs attached to the presenter. Each method builds a
 * command holding its arguments and lets viewCommands place it according to the command's
 * strategy. Only then does it check for a view, so a call made while the dialog is detached is
 * still queued and replayed when a dialog attaches. Commands that reach live views are passed to
 * afterApply, which lets one-shot commands leave the queue.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.Template
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CreateDocView$$State` : MvpViewState<CreateDocView>(), CreateDocView {

    /**
     * bindObjectInfo is queued under its own tag, so a dialog that attaches after initView still
     * receives the latest bind request.
     */
    override fun bindObjectInfo() {
        val command = BindObjectInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.bindObjectInfo()
        }
        viewCommands.afterApply(command)
    }

    /**
     * closeDialog is kept under AddToEndSingleStrategy, so it stays in the queue after reaching a
     * view and is replayed to any view that attaches later.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the BindingObjectSystem it was given. A later call replaces that command
     * in the queue, so only the latest object is replayed.
     */
    override fun showAlreadyAddedInfo(objectSystem: BindingObjectSystem) {
        val command = ShowAlreadyAddedInfoCommand(objectSystem)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlreadyAddedInfo(objectSystem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Templates go through a one-shot command. If no dialog is attached, the list waits in the
     * queue, and once it is delivered afterApply removes it, so it is not shown twice.
     */
    override fun showTemplates(templates: List<Template>) {
        val command = ShowTemplatesCommand(templates)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Each attached view receives the same list instance.
        views.forEach {
            it.showTemplates(templates)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The BaseView calls below follow the same queue-then-forward order as the dialog-specific
     * calls above.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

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

    /**
     * The String message may be null and is passed on unchanged; what a view shows for null
     * depends on its own showMessage.
     */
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
     * This overload uses the same tag as the String overload but a separate command class, so each
     * overload's command carries its own argument type.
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

    /**
     * Hiding is queued under a different tag from showing, so both can be queued at once and the
     * replay order decides the final state.
     */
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

    /**
     * In both error variants the URL may be null and is forwarded as given.
     */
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
     * The command classes are inner classes, so each holds a reference to this view state. Each
     * apply just repeats the matching call on the view passed in during replay.
     */
    inner class BindObjectInfoCommand :
        ViewCommand<CreateDocView>("bindObjectInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.bindObjectInfo()
        }
    }

    inner class CloseDialogCommand :
        ViewCommand<CreateDocView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.closeDialog()
        }
    }

    inner class ShowAlreadyAddedInfoCommand(val objectSystem: BindingObjectSystem) :
        ViewCommand<CreateDocView>("showAlreadyAddedInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.showAlreadyAddedInfo(objectSystem)
        }
    }

    /**
     * This is the only dialog-specific command with OneExecutionStateStrategy, which matches the
     * annotation on showTemplates.
     */
    inner class ShowTemplatesCommand(val templates: List<Template>) :
        ViewCommand<CreateDocView>("showTemplates", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.showTemplates(templates)
        }
    }

    /**
     * A queued Runnable is replayed on attach, and since all runOnUiThread commands share one tag,
     * only the most recent one is kept.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<CreateDocView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.runOnUiThread(action)
        }
    }

    inner class CloseKeyboardCommand :
        ViewCommand<CreateDocView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<CreateDocView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.showMessage(text)
        }
    }

    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<CreateDocView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Back clicks are one-shot, so they are not repeated when a dialog reattaches.
     */
    inner class OnBackButtonClickedCommand :
        ViewCommand<CreateDocView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand :
        ViewCommand<CreateDocView>("showProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateDocView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<CreateDocView>("hideProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateDocView) {
            mvpView.hideProgressIndicator()
        }
    }

    /**
     * ShowErrorCommand and ShowErrorIntCommand use separate tags, so the latest of each may be
     * replayed: both the String error and the resource-id error.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<CreateDocView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<CreateDocView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateDocView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

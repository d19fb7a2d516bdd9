/*
 * Passes each BaseMenuItemView call from a presenter to every attached view and records it so that
 * views attaching later can catch up. Each method wraps its arguments in a command object and
 * hands it to the command queue. It then calls the views directly if any are attached, and finally
 * lets the queue finish the command. Add-to-end-single commands stay queued and replace any
 * earlier command with the same tag, so only the latest value is replayed. One-execution commands
 * stay queued only until a view has received them once.
 */
package com.belderex.technicalsupervision.ui.base

import com.belderex.technicalsupervision.data.Notification

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named the way Moxy expects to find the view state of BaseMenuItemView
class `BaseMenuItemView$$State`: MvpViewState<BaseMenuItemView>(), BaseMenuItemView {
    /**
     * Every override in this class follows the same four steps. The queue is updated before the
     * attachment check, so a call made while no view is attached is still stored for later.
     */
    override fun showHelp(path: String) {
        val command = ShowHelpCommand(path)
        // The command's strategy decides what happens to the queue here: add-to-end-single first
        // removes any queued command tagged "showHelp" and then appends this one.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here, so afterApply is not run and the command
        // stays queued to be applied when a view attaches.
        if (hasNotView()) return
        // Several views may be attached at once, and each one gets the call directly rather than
        // through the command's apply.
        for (view in views) {
            view.showHelp(path)
        }
        // For add-to-end-single this step leaves the queue unchanged, so the help path stays
        // queued and is shown again to any view that attaches later.
        viewCommands.afterApply(command)
    }
    /**
     * Replay applies the stored path to a view that attaches after the call. The tag string is
     * what add-to-end-single compares when it replaces older commands.
     */
    inner class ShowHelpCommand(val path: String): ViewCommand<BaseMenuItemView>("showHelp", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showHelp(path)
        }
    }
    override fun showVideoHelp(path: String) {
        val command = ShowVideoHelpCommand(path)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVideoHelp(path)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowVideoHelpCommand(val path: String): ViewCommand<BaseMenuItemView>("showVideoHelp", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showVideoHelp(path)
        }
    }
    override fun haveDisableAdress(haveDisableAddress: Boolean) {
        val command = HaveDisableAdressCommand(haveDisableAddress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.haveDisableAdress(haveDisableAddress)
        }
        viewCommands.afterApply(command)
    }
    inner class HaveDisableAdressCommand(val haveDisableAddress: Boolean): ViewCommand<BaseMenuItemView>("haveDisableAdress", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.haveDisableAdress(haveDisableAddress)
        }
    }
    /**
     * The command keeps the same list reference it was given, not a copy, and replays that list to
     * later views.
     */
    override fun showNotifications(notifications: ArrayList<Notification>) {
        val command = ShowNotificationsCommand(notifications)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotifications(notifications)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowNotificationsCommand(val notifications: ArrayList<Notification>): ViewCommand<BaseMenuItemView>("showNotifications", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showNotifications(notifications)
        }
    }
    /**
     * Example: calls with 3 and then 5 while no view is attached leave one queued command holding
     * 5, so the newly attached view gets showNotificationCount(5) once.
     */
    override fun showNotificationCount(count: Int) {
        val command = ShowNotificationCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationCount(count)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowNotificationCountCommand(val count: Int): ViewCommand<BaseMenuItemView>("showNotificationCount", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showNotificationCount(count)
        }
    }
    override fun needShowVideo(needShow: Boolean) {
        val command = NeedShowVideoCommand(needShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.needShowVideo(needShow)
        }
        viewCommands.afterApply(command)
    }
    inner class NeedShowVideoCommand(val needShow: Boolean): ViewCommand<BaseMenuItemView>("needShowVideo", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.needShowVideo(needShow)
        }
    }
    override fun authResult(ticket: String?) {
        val command = AuthResultCommand(ticket)
        viewCommands.beforeApply(command)
        // If no view is attached, the ticket command stays queued until a view attaches; it is
        // then applied once and removed.
        if (hasNotView()) return
        for (view in views) {
            view.authResult(ticket)
        }
        // The one-execution strategy removes the command from the queue here, so the ticket, which
        // may be null, reaches the attached views once and is not replayed.
        viewCommands.afterApply(command)
    }
    inner class AuthResultCommand(val ticket: String?): ViewCommand<BaseMenuItemView>("authResult", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.authResult(ticket)
        }
    }
    /**
     * This is one-shot like authResult, so a dialog request already delivered is not repeated for
     * a view that attaches later.
     */
    override fun showErrorDialog() {
        val command = ShowErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowErrorDialogCommand(): ViewCommand<BaseMenuItemView>("showErrorDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showErrorDialog()
        }
    }
    /**
     * The Runnable is queued with add-to-end-single, so while no view is attached only the most
     * recent action is kept and earlier ones are replaced.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }
    inner class RunOnUiThreadCommand(val action: Runnable): ViewCommand<BaseMenuItemView>("runOnUiThread", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.runOnUiThread(action)
        }
    }
    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }
    inner class CloseKeyboardCommand(): ViewCommand<BaseMenuItemView>("closeKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.closeKeyboard()
        }
    }
    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(text)
        }
        viewCommands.afterApply(command)
    }
    /**
     * This overload and the Int overload share the tag "showMessage". As one-execution commands,
     * each is queued separately and dropped once delivered.
     */
    inner class ShowMessageCommand(val text: String?): ViewCommand<BaseMenuItemView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showMessage(text)
        }
    }
    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowMessage1Command(val textId: Int): ViewCommand<BaseMenuItemView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showMessage(textId)
        }
    }
    /**
     * Back-button calls are one-shot, so a view attaching later does not receive a back-button
     * call that was already delivered.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }
    inner class OnBackButtonClickedCommand(): ViewCommand<BaseMenuItemView>("onBackButtonClicked", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.onBackButtonClicked()
        }
    }
    /**
     * Show and hide use different tags, so both can sit in the queue, and the later call is moved
     * to the end. Example: show and then hide while detached replays show and then hide, in that
     * order.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgressIndicatorCommand(): ViewCommand<BaseMenuItemView>("showProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showProgressIndicator()
        }
    }
    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }
    inner class HideProgressIndicatorCommand(): ViewCommand<BaseMenuItemView>("hideProgressIndicator", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.hideProgressIndicator()
        }
    }
    /**
     * The error text and URL are replayed to views that attach later. A new showError replaces the
     * queued one, but a command from showErrorInt is kept separately because its tag differs.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?): ViewCommand<BaseMenuItemView>("showError", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showError(errorText, errorUrl)
        }
    }
    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?): ViewCommand<BaseMenuItemView>("showErrorInt", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: BaseMenuItemView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

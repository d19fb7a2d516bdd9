/*
 * Sits between a presenter and any attached AddressWorkListView, recording each call as a command
 * object so that a view attaching later still receives it. Every override follows the same steps:
 * wrap the arguments in an inner ViewCommand, hand it to viewCommands.beforeApply so its strategy
 * can queue it, return if no view is attached, otherwise call each attached view, then hand it to
 * afterApply. The strategy in each command decides what stays in the shared queue.
 * OneExecutionStateStrategy keeps a command only until it is delivered once, while
 * AddToEndSingleStrategy keeps the latest command of its kind and replays it on every reattach.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.Technology

import java.util.ArrayList

import kotlin.Pair

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter can call it whether or not a fragment is
 * attached. views and viewCommands come from MvpViewState and are shared by every override below.
 */
class `AddressWorkListView$$State` : MvpViewState<AddressWorkListView>(), AddressWorkListView {
    /**
     * Holds the arguments captured at call time. apply replays them onto a view that attaches
     * after the call, because the live path in the override calls the views directly and does not
     * use apply.
     */
    inner class ShowWorkCategoryListCommand(
    val workCategoryList: ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>
) : ViewCommand<AddressWorkListView>( "showWorkCategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showWorkCategoryList(workCategoryList)
        }
    }

    override fun showWorkCategoryList(workCategoryList: ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>) {
        val command = ShowWorkCategoryListCommand(workCategoryList)
        // Queuing has to come before the attachment check, or a call made while detached would be
        // lost instead of waiting for the next attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued. For example,
        // showWorkCategoryList called with no fragment attached is delivered once, when the
        // fragment attaches, and is then removed.
        if (hasNotView()) return
        // Each attached view receives the same list reference.
        views.forEach { it.showWorkCategoryList(workCategoryList) }
        // For one-execution commands this removes the command that was just delivered, so a view
        // attaching later does not receive it again.
        viewCommands.afterApply(command)
    }

    /**
     * systemStatus is nullable and is passed on as is, so the view may receive null.
     */
    inner class ShowAdditionalInfoSystemDialogCommand(
        val binding: BindingObjectSystem,
        val systemStatus: SystemStatus?,
        val systemObject: SystemObject,
        val text: String
    ) : ViewCommand<AddressWorkListView>("showAdditionalInfoSystemDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showAdditionalInfoSystemDialog(binding, systemStatus, systemObject, text)
        }
    }

    override fun showAdditionalInfoSystemDialog(
        binding: BindingObjectSystem,
        systemStatus: SystemStatus?,
        systemObject: SystemObject,
        text: String
    ) {
        val command = ShowAdditionalInfoSystemDialogCommand(binding, systemStatus, systemObject, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAdditionalInfoSystemDialog(binding, systemStatus, systemObject, text) }
        viewCommands.afterApply(command)
    }


    /**
     * Once showSyncIcon(true) has been delivered it is not re-sent to a view attaching later. Only
     * calls that were not yet delivered wait in the queue.
     */
    inner class ShowSyncIconCommand(val showIcon: Boolean) : ViewCommand<AddressWorkListView>("showSyncIcon", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showSyncIcon(showIcon)
        }
    }

    override fun showSyncIcon(showIcon: Boolean) {
        val command = ShowSyncIconCommand(showIcon)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSyncIcon(showIcon) }
        viewCommands.afterApply(command)
    }

    inner class ShowCityDialogCommand(val binding: BindingObjectSystem) : ViewCommand<AddressWorkListView>("showCityDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showCityDialog(binding)
        }
    }

    override fun showCityDialog(binding: BindingObjectSystem) {
        val command = ShowCityDialogCommand(binding)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCityDialog(binding) }
        viewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, but each call creates a new instance. Two showErrorDialog
     * calls made while detached therefore both queue, and both are applied when a view attaches.
     */
    inner class ShowErrorDialogCommand : ViewCommand<AddressWorkListView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showErrorDialog()
        }
    }

    override fun showErrorDialog() {
        val command = ShowErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorDialog() }
        viewCommands.afterApply(command)
    }

    inner class ShowTechnologiesDialogCommand(val list: ArrayList<BindObjectTechnology>, val systemObject: SystemObject,
                   val binding: BindingObjectSystem, val entranceCount: Int) : ViewCommand<AddressWorkListView>("showTechnologiesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showTechnologiesDialog(list, systemObject, binding, entranceCount)
        }
    }

    override fun showTechnologiesDialog(list: ArrayList<BindObjectTechnology>, systemObject: SystemObject, binding: BindingObjectSystem, entranceCount: Int) {
        val command = ShowTechnologiesDialogCommand(list, systemObject, binding, entranceCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTechnologiesDialog(list, systemObject, binding, entranceCount) }
        viewCommands.afterApply(command)
    }

    /**
     * This has the same fields as ShowTechnologiesDialogCommand, except the list holds Technology
     * instead of BindObjectTechnology.
     */
    inner class ShowTechnologiesShortDialogCommand(val list: ArrayList<Technology>, val systemObject: SystemObject,
                              val binding: BindingObjectSystem, val entranceCount: Int) : ViewCommand<AddressWorkListView>("showTechnologiesShortDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showTechnologiesShortDialog(list, systemObject, binding, entranceCount)
        }
    }
    override fun showTechnologiesShortDialog(list: ArrayList<Technology>, systemObject: SystemObject, binding: BindingObjectSystem, entranceCount: Int) {
        val command = ShowTechnologiesShortDialogCommand(list, systemObject, binding, entranceCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showTechnologiesShortDialog(list, systemObject, binding, entranceCount) }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy a new call drops any earlier queued RunOnUiThreadCommand first.
     * Only the latest Runnable is kept, and it runs again on each view that attaches later.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<AddressWorkListView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.runOnUiThread(action)
        }
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.runOnUiThread(action) }
        viewCommands.afterApply(command)
    }

    /**
     * This command is kept after delivery, so every newly attached view is asked to close the
     * keyboard.
     */
    inner class CloseKeyboardCommand : ViewCommand<AddressWorkListView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.closeKeyboard()
        }
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text:String?) : ViewCommand<AddressWorkListView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(text) }
        viewCommands.afterApply(command)
    }


    /**
     * This overload takes an Int id instead of a String and shares the showMessage tag with
     * ShowMessageCommand, but it is a separate class. Both forms are one-execution, so messages of
     * either form queue in call order while detached.
     */
    inner class ShowMessage1Command(val textId:Int) : ViewCommand<AddressWorkListView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showMessage(textId)
        }
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(textId) }
        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand : ViewCommand<AddressWorkListView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.onBackButtonClicked()
        }
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onBackButtonClicked() }
        viewCommands.afterApply(command)
    }

    /**
     * Progress commands stay queued after delivery, and show and hide are separate classes. For
     * example, the calls show, hide, show leave the queue as [hide, show], because the second show
     * drops the first. A new view then ends with the indicator visible.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<AddressWorkListView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showProgressIndicator()
        }
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgressIndicator() }
        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand : ViewCommand<AddressWorkListView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.hideProgressIndicator()
        }
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgressIndicator() }
        viewCommands.afterApply(command)
    }

    /**
     * A second showError replaces the earlier queued one, so a reattached view sees only the
     * latest text and url. ShowErrorIntCommand is a different class, so one of each can be queued
     * at the same time.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<AddressWorkListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(errorText, errorUrl) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<AddressWorkListView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressWorkListView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorInt(stringId, errorUrl) }
        viewCommands.afterApply(command)
    }


}

/*
 * Moxy view state for CardInfoView: each method wraps its arguments in a command object, lets the
 * command's strategy record it in viewCommands, forwards the call to every attached view, and then
 * lets the strategy settle the queue. When no view is attached the call stops after recording, so
 * the queued command is applied when a view attaches later. Each inner command class pairs a tag
 * with a strategy: OneExecutionStateStrategy commands stay queued only until applied once, while
 * AddToEndSingleStrategy commands stay queued and replace an earlier command of the same kind.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.District

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements CardInfoView so the presenter can treat it as the view.
 */
class `CardInfoView$$State`: MvpViewState<CardInfoView>(), CardInfoView {
    override fun showAreas(areas: ArrayList<Area>) {
        val command = ShowAreasCommand(areas)
        // Recorded before the view check, so the command survives in the queue even when nothing
        // is attached.
        viewCommands.beforeApply(command)
        // Returns without afterApply, so a OneExecution command is not removed and will run once
        // on the next attach.
        if (hasNotView()) return
        views.forEach {
            it.showAreas(areas)
        }
        // For OneExecutionStateStrategy this removes the command now that it has reached the
        // views.
        viewCommands.afterApply(command)
    }

    override fun showDistricts(districts: ArrayList<District>) {
        val command = ShowDistrictsCommand(districts)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDistricts(districts)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The address may be null and is passed through unchanged to the views and to the queued
     * command.
     */
    override fun showObjectInfo(addressObject: AddressObject?) {
        val command = ShowObjectInfoCommand(addressObject)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showObjectInfo(addressObject)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued under AddToEndSingleStrategy, so a reattaching view receives only the latest action
     * of this kind rather than every one.
     */
    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.runOnUiThread(action)
        }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.closeKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessage(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessage(textId)
        }
        viewCommands.afterApply(command)
    }

    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.onBackButtonClicked()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both progress commands stay queued after delivery and replay in call order, so a later view
     * ends in whichever state came last.
     */
    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.hideProgressIndicator()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both texts are nullable and queued together, so a later view sees the latest error again.
     */
    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(errorText, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorInt(stringId, errorUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the same list reference passed to showAreas, so later changes to that list are seen
     * when the command is replayed.
     */
    inner class ShowAreasCommand(
        val areas: ArrayList<Area>
    ): ViewCommand<CardInfoView>("showAreas", OneExecutionStateStrategy::class.java) {
        /**
         * Used when the queued command is replayed to a newly attached view.
         */
        override fun apply(mvpView: CardInfoView) {
            mvpView.showAreas(areas)
        }
    }

    inner class ShowDistrictsCommand(
        val districts: ArrayList<District>
    ): ViewCommand<CardInfoView>("showDistricts", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showDistricts(districts)
        }
    }

    inner class ShowObjectInfoCommand(
        val addressObject: AddressObject?
    ): ViewCommand<CardInfoView>("showObjectInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showObjectInfo(addressObject)
        }
    }

    /**
     * Carries the Runnable itself, so the action object stays referenced while this command is
     * queued.
     */
    inner class RunOnUiThreadCommand(
        val action: Runnable
    ): ViewCommand<CardInfoView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.runOnUiThread(action)
        }
    }

    /**
     * Takes no arguments; AddToEndSingleStrategy keeps one queued instance.
     */
    inner class CloseKeyboardCommand(
    ): ViewCommand<CardInfoView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.closeKeyboard()
        }
    }

    inner class ShowMessageCommand(
        val text: String?
    ): ViewCommand<CardInfoView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showMessage(text)
        }
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand but is a separate class for the Int
     * resource overload.
     */
    inner class ShowMessage1Command(
        val textId: Int
    ): ViewCommand<CardInfoView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showMessage(textId)
        }
    }

    /**
     * Delivered once, so a back press is not repeated when a view reattaches.
     */
    inner class OnBackButtonClickedCommand(
    ): ViewCommand<CardInfoView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.onBackButtonClicked()
        }
    }

    inner class ShowProgressIndicatorCommand(
    ): ViewCommand<CardInfoView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showProgressIndicator()
        }
    }

    inner class HideProgressIndicatorCommand(
    ): ViewCommand<CardInfoView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.hideProgressIndicator()
        }
    }

    inner class ShowErrorCommand(
        val errorText: String?,
        val errorUrl: String?
    ): ViewCommand<CardInfoView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showError(errorText, errorUrl)
        }
    }

    /**
     * Tag showErrorInt differs from ShowErrorCommand's, and the two are separate classes, so each
     * error form keeps its own queued entry.
     */
    inner class ShowErrorIntCommand(
        val stringId: Int,
        val errorUrl: String?
    ): ViewCommand<CardInfoView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardInfoView) {
            mvpView.showErrorInt(stringId, errorUrl)
        }
    }
}

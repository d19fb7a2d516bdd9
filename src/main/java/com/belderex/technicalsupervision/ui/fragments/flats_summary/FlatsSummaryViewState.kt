/*
 * Stands in front of every attached FlatsSummaryView and records each call as a command object, so
 * a view that attaches later can be brought to the current screen state. Each override builds its
 * command and hands it to viewCommands.beforeApply, which updates the queue by the command's
 * strategy. It then forwards the call to all attached views and calls afterApply. When no view is
 * attached, the call is only queued and is replayed through the command's apply once a view
 * attaches.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.SystemObject

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FlatsSummaryView$$State`: MvpViewState<FlatsSummaryView>(), FlatsSummaryView {
    inner class ShowDataForFileCommand(val flats: ArrayList<ResultFlat>, val systems: ArrayList<SystemObject>, val indicators: ArrayList<IndicatorRoomType>) : ViewCommand<FlatsSummaryView>("showDataForFile", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
            mvpView.showDataForFile(flats, systems, indicators)
        }
    }

    override fun showDataForFile(flats: ArrayList<ResultFlat>, systems: ArrayList<SystemObject>, indicators: ArrayList<IndicatorRoomType>) {
        val command = ShowDataForFileCommand(flats, systems, indicators)
        // Queueing happens before the attached-view check, so the command is kept even when no
        // view is present to receive it now.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDataForFile(flats, systems, indicators) }
        // For this AddToEndSingleStrategy command afterApply leaves it queued, so the latest data
        // is reapplied to any view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent Runnable under the runOnUiThread tag stays queued; an earlier one is
     * discarded, and the kept one runs again for each newly attached view.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<FlatsSummaryView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

    inner class CloseKeyboardCommand : ViewCommand<FlatsSummaryView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

    inner class ShowMessageCommand(val text: String?) : ViewCommand<FlatsSummaryView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
            mvpView.showMessage(text)
        }
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessage(text) }
        // Drops the message command from the queue once delivered, so a reattached view does not
        // show it again; if no view was attached, it waits in the queue until one attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showMessage tag with the String overload above; under OneExecutionStateStrategy
     * each call is queued on its own instead of replacing the other.
     */
    inner class ShowMessage1Command(val textId: Int) : ViewCommand<FlatsSummaryView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

    /**
     * A back press issued while detached is kept and delivered once to the next view that
     * attaches.
     */
    inner class OnBackButtonClickedCommand : ViewCommand<FlatsSummaryView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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
     * Show and hide use different tags, so both can sit in the queue and their order decides the
     * final state: after show then hide the queue is [show, hide]; a new show removes the old one
     * and appends, giving [hide, show], so a reattached view ends with the indicator visible.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<FlatsSummaryView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

    inner class HideProgressIndicatorCommand : ViewCommand<FlatsSummaryView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<FlatsSummaryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

    /**
     * Uses a tag distinct from showError, so a text error and a resource error can both stay
     * queued and both be reapplied on reattach.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<FlatsSummaryView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FlatsSummaryView) {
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

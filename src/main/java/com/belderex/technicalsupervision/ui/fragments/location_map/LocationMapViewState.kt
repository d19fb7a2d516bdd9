/*
 * Relays each LocationMapView call to every attached view and keeps a command queue, so calls made
 * while no view is attached are delivered later. Each method wraps its arguments in a ViewCommand
 * and lets viewCommands.beforeApply record it under the command's strategy. It returns early when
 * detached; otherwise it calls all views and then afterApply. OneExecutionStateStrategy commands
 * leave the queue once applied. AddToEndSingleStrategy commands stay and replay on each reattach,
 * with only the newest of each command class kept.
 */
package com.belderex.technicalsupervision.ui.fragments.location_map

import com.belderex.technicalsupervision.data.UserLocation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `LocationMapView$$State` : MvpViewState<LocationMapView>(), LocationMapView {
    /**
     * Keeps the list it was given, so a view that attaches later receives the same list object.
     */
    inner class ShowLocationListCommand(val locationList: ArrayList<UserLocation>) :
        ViewCommand<LocationMapView>("showLocationList", OneExecutionStateStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.showLocationList(locationList)
    }

    override fun showLocationList(locationList: ArrayList<UserLocation>) {
        val command = ShowLocationListCommand(locationList)
        // Must come before the attach check, because for a detached view the recorded command is
        // the only trace of the call.
        viewCommands.beforeApply(command)

        // When detached, the command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.showLocationList(locationList)
        }

        // For a one-execution command this removes it from the queue, so showLocationList is not
        // repeated on reattach.
        viewCommands.afterApply(command)
    }

    inner class SendMessageSuccessCommand :
        ViewCommand<LocationMapView>("sendMessageSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.sendMessageSuccess()
    }

    override fun sendMessageSuccess() {
        val command = SendMessageSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.sendMessageSuccess()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy only the latest Runnable survives in the queue. Two calls while
     * detached mean only the second runs on attach, and it runs again on each later reattach.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) :
        ViewCommand<LocationMapView>("runOnUiThread", AddToEndSingleStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.runOnUiThread(action)
    }

    override fun runOnUiThread(action: Runnable) {
        val command = RunOnUiThreadCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.runOnUiThread(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept after delivery, so each reattach closes the keyboard again.
     */
    inner class CloseKeyboardCommand :
        ViewCommand<LocationMapView>("closeKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.closeKeyboard()
    }

    override fun closeKeyboard() {
        val command = CloseKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.closeKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val text: String?) :
        ViewCommand<LocationMapView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.showMessage(text)
    }

    override fun showMessage(text: String?) {
        val command = ShowMessageCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.showMessage(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the showMessage tag with ShowMessageCommand but is a separate class, carrying a
     * resource id instead of text.
     */
    inner class ShowMessage1Command(val textId: Int) :
        ViewCommand<LocationMapView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.showMessage(textId)
    }

    override fun showMessage(textId: Int) {
        val command = ShowMessage1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.showMessage(textId)
        }

        viewCommands.afterApply(command)
    }

    inner class OnBackButtonClickedCommand :
        ViewCommand<LocationMapView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.onBackButtonClicked()
    }

    /**
     * One-execution, so a back press while detached is delivered once to the next view to attach,
     * then dropped.
     */
    override fun onBackButtonClicked() {
        val command = OnBackButtonClickedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.onBackButtonClicked()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide progress are different classes, so both can sit in the queue. For example,
     * show, hide, show while detached leaves hide then show, and the view ends up showing progress
     * after replay.
     */
    inner class ShowProgressIndicatorCommand :
        ViewCommand<LocationMapView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.showProgressIndicator()
    }

    override fun showProgressIndicator() {
        val command = ShowProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.showProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressIndicatorCommand :
        ViewCommand<LocationMapView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.hideProgressIndicator()
    }

    override fun hideProgressIndicator() {
        val command = HideProgressIndicatorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.hideProgressIndicator()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so the latest error with its URL is shown again whenever a view
     * reattaches. A newer showError replaces it, but a showErrorInt does not.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) :
        ViewCommand<LocationMapView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.showError(errorText, errorUrl)
    }

    override fun showError(errorText: String?, errorUrl: String?) {
        val command = ShowErrorCommand(errorText, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.showError(errorText, errorUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same replay rule as ShowErrorCommand, keyed by its own class, so a
     * string-resource error and a text error can both be replayed.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) :
        ViewCommand<LocationMapView>("showErrorInt", AddToEndSingleStrategy::class.java) {
        override fun apply(view:LocationMapView) = view.showErrorInt(stringId, errorUrl)
    }

    override fun showErrorInt(stringId: Int, errorUrl: String?) {
        val command = ShowErrorIntCommand(stringId, errorUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            // View not attached
            return
        }

        views.forEach {
            // All views attached to ViewState
            it.showErrorInt(stringId, errorUrl)
        }

        // AddToEndSingleStrategy keeps commands here, so afterApply leaves the queue unchanged and
        // showErrorInt replays on reattach.
        viewCommands.afterApply(command)
    }

}

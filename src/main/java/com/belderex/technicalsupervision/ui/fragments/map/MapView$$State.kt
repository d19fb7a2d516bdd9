/*
 * Implements MapView as a Moxy view state that turns each call into a command and forwards it to
 * every attached view. Each method builds its command, lets the command queue apply the command's
 * strategy, returns early when no view is attached, and otherwise calls every view before letting
 * the strategy finish. Commands still queued are replayed through their apply methods when a view
 * attaches.
 */
package com.belderex.technicalsupervision.ui.fragments.map

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MapView$$State` : MvpViewState<MapView>(), MapView {
    /**
     * Under OneExecutionStateStrategy the list is delivered once: if no view is attached it waits
     * in the queue for the next view, and after it is shown it is dropped.
     */
    inner class ShowAddressListCommand(val addressList: ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>) : ViewCommand<MapView>("showAddressList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showAddressList(addressList)
        }
    }

    override fun showAddressList(addressList: ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>) {
        val command = ShowAddressListCommand(addressList)
        // The command is queued before the view check, so it is kept even when no view is present.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command in the queue for replay.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not only the first one.
        for (view in views) {
            view.showAddressList(addressList)
        }

        // For one-execution commands this removes the command so it is not repeated on the next
        // attach.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this type at the end of the queue,
     * so a view that attaches later runs the most recent action again.
     */
    inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<MapView>("runOnUiThread", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.runOnUiThread(action)
        }
    }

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

    inner class CloseKeyboardCommand : ViewCommand<MapView>("closeKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.closeKeyboard()
        }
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
     * This and ShowMessage1Command share the tag showMessage but are separate classes: this one
     * carries text, the other an Int id.
     */
    inner class ShowMessageCommand(val text: String?) : ViewCommand<MapView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showMessage(text)
        }
    }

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

    inner class ShowMessage1Command(val textId: Int) : ViewCommand<MapView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showMessage(textId)
        }
    }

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

    inner class OnBackButtonClickedCommand : ViewCommand<MapView>("onBackButtonClicked", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MapView) {
            view.onBackButtonClicked()
        }
    }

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
     * Show and hide progress are separate command types, and each keeps only its latest call.
     * Example: show, hide, show leaves the queue as hide then show, so a view that attaches later
     * ends up showing progress.
     */
    inner class ShowProgressIndicatorCommand : ViewCommand<MapView>("showProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showProgressIndicator()
        }
    }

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

    inner class HideProgressIndicatorCommand : ViewCommand<MapView>("hideProgressIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.hideProgressIndicator()
        }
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
     * The latest text and url pair stays queued, so a recreated view shows the error again until a
     * newer showError replaces it.
     */
    inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<MapView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showError(errorText, errorUrl)
        }
    }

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

    /**
     * This follows the same pattern with an Int id in place of text. Because it is a separate
     * command type, it is queued independently of showError.
     */
    inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<MapView>("showErrorInt", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapView) {
            view.showErrorInt(stringId, errorUrl)
        }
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
}

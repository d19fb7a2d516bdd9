/*
 * Stands between presenter and views. Each AddressesView method wraps its arguments in a command
 * object, hands it to the command queue, then calls the same method on every attached view. The
 * command's strategy class decides what stays queued: one-execution commands are dropped after
 * they run, while add-to-end-single ones keep only the latest of their class. A view that attaches
 * later gets the queued ones back through apply. Every method repeats the same four steps in the
 * same order.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import android.view.View
import com.belderex.technicalsupervision.data.AddressObject
import java.util.Calendar
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `AddressesView$$State` : MvpViewState<AddressesView>(), AddressesView {

	override fun onAddressSelected(item: AddressObject) {

		val command = OnAddressSelectedCommand(item)
		// The command is queued before the view check, so a call made while no view is attached is
		// kept by its strategy instead of being lost.
		viewCommands.beforeApply(command)

		// With no view attached the method stops here and skips afterApply, leaving the command
		// queued for a later view.
		if (hasNotView()) return

		for (view in views) { view.onAddressSelected(item) }

		// afterApply runs only once every view has handled the call; for one-execution commands
		// the strategy removes the command here, so it is not replayed.
		viewCommands.afterApply(command)
	}

	/**
	 * apply hands the stored item to a view that attaches while this command is still queued.
	 */
	inner class OnAddressSelectedCommand(val item: AddressObject) : ViewCommand<AddressesView>(
		"onAddressSelected", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.onAddressSelected(item) }
	}

	override fun showAddressList(addressList: ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>, isAlphabetOrder: Boolean, isStatusOrder: Boolean, isOnOffOrder: Boolean, isDateOrder: Boolean) {

		val command = ShowAddressListCommand(addressList, isAlphabetOrder, isStatusOrder, isOnOffOrder, isDateOrder)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.showAddressList(addressList, isAlphabetOrder, isStatusOrder, isOnOffOrder, isDateOrder) }

		viewCommands.afterApply(command)
	}

	/**
	 * The command holds the caller's ArrayList reference, not a copy, so a replay sees any later
	 * changes made to that list.
	 */
	inner class ShowAddressListCommand(val addressList: ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>, val isAlphabetOrder: Boolean, val isStatusOrder: Boolean, val isOnOffOrder: Boolean, val isDateOrder: Boolean) : ViewCommand<AddressesView>(
		"showAddressList", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.showAddressList(addressList, isAlphabetOrder, isStatusOrder, isOnOffOrder, isDateOrder) }
	}

	override fun onOnOffSelected(item: AddressObject, popupView: View) {

		val command = OnOnOffSelectedCommand(item, popupView)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.onOnOffSelected(item, popupView) }

		viewCommands.afterApply(command)
	}

	/**
	 * The popup View is stored with the item, so apply passes the same View object the first call
	 * received.
	 */
	inner class OnOnOffSelectedCommand(val item: AddressObject, val popupView: View) : ViewCommand<AddressesView>(
		"onOnOffSelected", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.onOnOffSelected(item, popupView) }
	}

	override fun updateAddress() {

		val command = UpdateAddressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.updateAddress() }

		viewCommands.afterApply(command)
	}

	inner class UpdateAddressCommand : ViewCommand<AddressesView>(
		"updateAddress", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.updateAddress() }
	}

	/**
	 * The action is not run here; it is forwarded as a command and runs only inside each view's
	 * own runOnUiThread.
	 */
	override fun runOnUiThread(action: Runnable) {

		val command = RunOnUiThreadCommand(action)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.runOnUiThread(action) }

		viewCommands.afterApply(command)
	}

	/**
	 * Under add-to-end-single, a newer action of this class replaces an older queued one that no
	 * view has run yet.
	 */
	inner class RunOnUiThreadCommand(val action: Runnable) : ViewCommand<AddressesView>(
		"runOnUiThread", AddToEndSingleStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.runOnUiThread(action) }
	}

	override fun closeKeyboard() {

		val command = CloseKeyboardCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.closeKeyboard() }

		viewCommands.afterApply(command)
	}

	inner class CloseKeyboardCommand : ViewCommand<AddressesView>(
		"closeKeyboard", AddToEndSingleStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.closeKeyboard() }
	}

	override fun showMessage(text: String?) {

		val command = ShowMessageCommand(text)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.showMessage(text) }

		viewCommands.afterApply(command)
	}

	/**
	 * Messages are one-execution, so a message already shown is not repeated when a view attaches
	 * again.
	 */
	inner class ShowMessageCommand(val text: String?) : ViewCommand<AddressesView>(
		"showMessage", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.showMessage(text) }
	}

	/**
	 * This overload takes a string resource id; its command needs its own class name but shares
	 * the showMessage tag.
	 */
	override fun showMessage(textId: Int) {

		val command = ShowMessage1Command(textId)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.showMessage(textId) }

		viewCommands.afterApply(command)
	}

	inner class ShowMessage1Command(val textId: Int) : ViewCommand<AddressesView>(
		"showMessage", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.showMessage(textId) }
	}

	override fun onBackButtonClicked() {

		val command = OnBackButtonClickedCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.onBackButtonClicked() }

		viewCommands.afterApply(command)
	}

	inner class OnBackButtonClickedCommand : ViewCommand<AddressesView>(
		"onBackButtonClicked", OneExecutionStateStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.onBackButtonClicked() }
	}

	override fun showProgressIndicator() {

		val command = ShowProgressIndicatorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.showProgressIndicator() }

		viewCommands.afterApply(command)
	}

	/**
	 * Show and hide use separate classes, so both can stay queued, and replaying in queue order
	 * ends in the state of the latest call: show then hide leaves the indicator hidden, and hide
	 * then show leaves it shown.
	 */
	inner class ShowProgressIndicatorCommand : ViewCommand<AddressesView>(
		"showProgressIndicator", AddToEndSingleStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.showProgressIndicator() }
	}

	override fun hideProgressIndicator() {

		val command = HideProgressIndicatorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.hideProgressIndicator() }

		viewCommands.afterApply(command)
	}

	inner class HideProgressIndicatorCommand : ViewCommand<AddressesView>(
		"hideProgressIndicator", AddToEndSingleStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.hideProgressIndicator() }
	}

	override fun showError(errorText: String?, errorUrl: String?) {

		val command = ShowErrorCommand(errorText, errorUrl)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.showError(errorText, errorUrl) }

		viewCommands.afterApply(command)
	}

	/**
	 * Both error commands are add-to-end-single, so the latest error of each kind stays queued and
	 * is shown again to a view that attaches later.
	 */
	inner class ShowErrorCommand(val errorText: String?, val errorUrl: String?) : ViewCommand<AddressesView>(
		"showError", AddToEndSingleStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.showError(errorText, errorUrl) }
	}

	override fun showErrorInt(stringId: Int, errorUrl: String?) {

		val command = ShowErrorIntCommand(stringId, errorUrl)
		viewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in views) { view.showErrorInt(stringId, errorUrl) }

		viewCommands.afterApply(command)
	}

	inner class ShowErrorIntCommand(val stringId: Int, val errorUrl: String?) : ViewCommand<AddressesView>(
		"showErrorInt", AddToEndSingleStrategy::class.java
	) {

		override fun apply(mvpView: AddressesView) { mvpView.showErrorInt(stringId, errorUrl) }
	}
}

/*
 * Declares the calls a presenter makes on the address screen. Each method declared here is marked
 * one-execution, so it runs once on the attached view and is not replayed. The interface-level
 * add-to-end-single default covers only methods without their own marking.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import android.view.View
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.ui.base.BaseView
import java.util.Calendar
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AddressesView : BaseView {

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun onAddressSelected(item: AddressObject)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showAddressList(addressList: ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>, isAlphabetOrder: Boolean, isStatusOrder: Boolean, isOnOffOrder: Boolean, isDateOrder: Boolean)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun onOnOffSelected(item: AddressObject, popupView: View)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun updateAddress()
}

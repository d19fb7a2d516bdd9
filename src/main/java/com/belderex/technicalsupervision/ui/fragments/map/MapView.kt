/*
 * Declares the map screen's view contract: BaseView plus one call that receives the addresses
 * paired with their bindings.
 */
package com.belderex.technicalsupervision.ui.fragments.map

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MapView : BaseView {
    /**
     * The list is delivered once and is not replayed when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddressList(addressList: ArrayList<Pair<AddressObject, List<BindingObjectSystem>>>)
}

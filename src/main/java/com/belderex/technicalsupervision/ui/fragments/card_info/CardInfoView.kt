/*
 * Commands the card presenter sends to its screen: area and district lists and the current address
 * object.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.District
import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command here is delivered once and then dropped from the queue, so a reattaching view does
 * not see it again.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CardInfoView: BaseView {
    fun showAreas(areas: ArrayList<Area>)
    fun showDistricts(districts: ArrayList<District>)
    fun showObjectInfo(addressObject: AddressObject?)
}

/*
 * Declares the calls made on the flats screen: the flat list, system types with all rooms,
 * per-flat indicators and work dates, whether documents exist, and the flats, systems and
 * indicators passed together by showDataForFile.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method declared here uses OneExecutionStateStrategy, so each call reaches a view once, and
 * a call made while no view is attached is held until the next attach.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface FlatsView : BaseView {
    fun showFlats(flats: ArrayList<ResultFlat>)
    fun showSystemTypes(
        systems: ArrayList<SystemObject>,
        allRooms: List<RoomType>,
        indicatorsForFlat: ArrayList<IndicatorForFlat>,
        workDatesForFlat: ArrayList<WorkDateForFlat>
    )
    fun haveDocs(haveDocs: Boolean)
    fun showDataForFile(flats: ArrayList<ResultFlat>, systems: ArrayList<SystemObject>, indicators: ArrayList<IndicatorRoomType>)
}

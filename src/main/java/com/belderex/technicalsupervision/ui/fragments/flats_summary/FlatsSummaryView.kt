/*
 * Declares the flats summary screen contract: the shared BaseView calls plus one that delivers
 * flats, systems and indicator room types in a single call, queued by default with
 * AddToEndSingleStrategy.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.ui.base.BaseView

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FlatsSummaryView: BaseView {
    fun showDataForFile(flats: ArrayList<ResultFlat>, systems: ArrayList<SystemObject>, indicators: ArrayList<IndicatorRoomType>)
}

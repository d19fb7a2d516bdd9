/*
 * Declares the fragment's view contract. Methods here default to AddToEndSingle, but showSmeta is
 * one-shot, so a Workbook is delivered once and not replayed.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_viewer

import com.belderex.technicalsupervision.ui.base.BaseView

import jxl.Workbook

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SmetaViewerView: BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSmeta(item: Workbook)

}

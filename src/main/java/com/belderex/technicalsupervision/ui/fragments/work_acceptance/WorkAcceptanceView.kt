/*
 * Declares the contract a presenter uses to drive the work acceptance screen: photos, the list of
 * work parameters, popup menus, buttons and error markers. Each method's strategy annotation
 * decides how its calls are queued. AddToEndSingle calls are stored, keeping only the newest per
 * method, and are replayed when a view reattaches. SkipStrategy calls reach only a view attached
 * at that moment.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.view.View
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WorkAcceptanceView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPhotoList(issuePhotosList: ArrayList<PhotoCheck>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateCurrentPhotoInfo(currentPhoto: PhotoCheck, position: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showWorkParameters(workParametersList: ArrayList<Triple<IndicatorPlan, Indicator, IndicatorStage>>)

    /**
     * The anchor View is used only for the immediate call. Under SkipStrategy it is not stored, so
     * a popup requested while no view is attached is never shown.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showPopupMenu(anchorView: View)

    @StateStrategyType(value = SkipStrategy::class)
    fun closePopupMenu()

    /**
     * Replay keeps only the newest call of this method, whatever position it targeted. After
     * reattachment the view therefore gets the stored full list plus this single latest item
     * update.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateWorkParametersItem(position: Int, item: Triple<IndicatorPlan, Indicator, IndicatorStage>)

    /**
     * Skip means the view state does not restore button visibility after reattachment. The
     * presenter must call this again for a newly attached view.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun hideButtons()

    @StateStrategyType(value = SkipStrategy::class)
    fun showButtons()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setFullAcceptance(isChecked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hidePhotoInfoButtons()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTakePhotoSuggestion()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideTakePhotoSuggestion()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateEditText(enabled: Boolean)

    @StateStrategyType(value = SkipStrategy::class)
    fun showMeasurementPopupMenu(anchorView: View, measurements: ArrayList<Measurement>)

    @StateStrategyType(value = SkipStrategy::class)
    fun closeMeasurementPopupMenu()

    /**
     * The newest list of ints is kept and replayed, replacing any earlier error marking for a
     * reattached view.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showErrorParameter(errorParameter: ArrayList<Int>)

}

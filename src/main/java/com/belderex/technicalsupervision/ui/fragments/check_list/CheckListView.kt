/*
 * Declares what a check-list presenter can do to its screen: set the selected check, show the list
 * and a percent value, and open two item-level prompts. Each call carries a Moxy strategy that
 * decides whether it is kept for a re-attached view or delivered only once.
 */
package com.belderex.technicalsupervision.ui.fragments.check_list

import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CheckListView : BaseView{
    /**
     * Only the newest call of each of these three methods is kept, and a view that attaches again
     * gets it back.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateSelectedItem(selectedItem: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCheckList(checkList: ArrayList<Triple<Check, ArrayList<Photo>, List<PhotoCheck>>>)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showPercentValue(percent:Double)
    /**
     * These two prompts are one-shot, so a recreated screen does not open them again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWarningDialog(item: Triple<Check, List<Photo>, List<PhotoCheck>>?, stage: Stage)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRemarkWithoutPhoto(item: Triple<Check, List<Photo>, List<PhotoCheck>>?, stage: Stage)
}

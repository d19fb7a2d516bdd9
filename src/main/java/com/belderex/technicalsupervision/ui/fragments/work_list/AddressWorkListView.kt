/*
 * Declares the calls a presenter makes on the address work-list screen: showing the work-category
 * list, toggling the sync icon, and opening city, error, additional-info and technology dialogs
 * for an object-system binding. Every method here uses OneExecutionStateStrategy, so through
 * Moxy's view state each call reaches an attached view once, and a call made while no view is
 * attached waits until one attaches.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.ui.base.BaseView

import java.util.ArrayList

import kotlin.Pair

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressWorkListView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWorkCategoryList(workCategoryList: ArrayList<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdditionalInfoSystemDialog(binding: BindingObjectSystem, systemStatus: SystemStatus?, systemObject: SystemObject, text: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSyncIcon(showIcon: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCityDialog(binding: BindingObjectSystem)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTechnologiesDialog(list: ArrayList<BindObjectTechnology>, systemObject: SystemObject,
                               binding: BindingObjectSystem, entranceCount: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTechnologiesShortDialog(list: ArrayList<Technology>, systemObject: SystemObject,
                                    binding: BindingObjectSystem, entranceCount: Int)
}

/*
 * Adds the Smeta list command to BaseView. The interface-level strategy keeps only the newest
 * showSmetaList call for a view that reattaches.
 */
package com.belderex.technicalsupervision.ui.fragments.smeta_list

import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SmetaListView : BaseView {

    fun showSmetaList(list: ArrayList<Smeta>)
}

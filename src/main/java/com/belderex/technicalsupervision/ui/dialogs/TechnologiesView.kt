/*
 * Contract for the technologies dialog screen: adds a saveSuccess callback to the BaseView
 * methods.
 */
package com.belderex.technicalsupervision.ui.dialogs

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TechnologiesView : BaseView {
    fun saveSuccess()
}

/*
 * Declares the card dialog's view contract, which adds nothing to BaseView and defaults every call
 * to AddToEndSingleStrategy.
 */
package com.belderex.technicalsupervision.ui.dialogs.card

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CardView : BaseView

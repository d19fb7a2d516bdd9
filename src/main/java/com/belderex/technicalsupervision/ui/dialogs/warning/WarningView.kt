/*
 * Adds nothing to BaseView but makes add-to-end-single the default Moxy queuing strategy for its
 * commands.
 */
package com.belderex.technicalsupervision.ui.dialogs.warning

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WarningView : BaseView

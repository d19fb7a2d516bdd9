/*
 * Reports screen contract: the BaseView calls plus authResult, which the interface's strategy runs
 * once rather than replaying it on reattach.
 */
package com.belderex.technicalsupervision.ui.activities.reports

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReportsView : BaseView {
    fun authResult(ticket: String?)
}

/*
 * Returns the same indicator plan list unchanged, only retyped as an Iterable; no copy is made.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.IndicatorPlan

internal object PlanListToIterable : (List<IndicatorPlan>) -> Iterable<IndicatorPlan> {
    override fun invoke(it: List<IndicatorPlan>): Iterable<IndicatorPlan> {
        return it
    }
}

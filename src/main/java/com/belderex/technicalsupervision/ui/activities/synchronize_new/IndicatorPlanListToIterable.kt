/*
 * Returns the indicator plan list as the same Iterable object, with no copy, filtering or ordering
 * applied.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.IndicatorPlan

object IndicatorPlanListToIterable : (List<IndicatorPlan>) -> Iterable<IndicatorPlan> {

    override fun invoke(plans: List<IndicatorPlan>): Iterable<IndicatorPlan> {
        return plans
    }

}

/*
 * Turns archived indicator plans into indicator plans by calling clone on each element, keeping
 * the list order.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorPlanArchive

private object IndicatorPlanCloneFunction : Function1<List<IndicatorPlanArchive>, List<IndicatorPlan>> {
    override fun invoke(list: List<IndicatorPlanArchive>): List<IndicatorPlan> = list.map { it.clone() }
}

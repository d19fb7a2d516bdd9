/*
 * Passes a list of plan, indicator and stage triples straight through, only widening its static
 * type from List to Iterable; the same list object is returned.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage

private object IndicatorTripleIdentityFunction :
    Function1<List<Triple<IndicatorPlan, Indicator, IndicatorStage>>, Iterable<Triple<IndicatorPlan, Indicator, IndicatorStage>>> {
    override fun invoke(
        it: List<Triple<IndicatorPlan, Indicator, IndicatorStage>>
    ): Iterable<Triple<IndicatorPlan, Indicator, IndicatorStage>> = it
}

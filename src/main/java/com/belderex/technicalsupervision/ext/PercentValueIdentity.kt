/*
 * Identity function over plan, indicator and stage triples: it returns the given list itself as an
 * Iterable, with no copying, filtering or reordering, so callers share that instance.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import kotlin.Triple

internal object PercentValueIdentity : (List<Triple<IndicatorPlan, Indicator, IndicatorStage>>) -> Iterable<Triple<IndicatorPlan, Indicator, IndicatorStage>> {
    override fun invoke(it: List<Triple<IndicatorPlan, Indicator, IndicatorStage>>): Iterable<Triple<IndicatorPlan, Indicator, IndicatorStage>> = it
}

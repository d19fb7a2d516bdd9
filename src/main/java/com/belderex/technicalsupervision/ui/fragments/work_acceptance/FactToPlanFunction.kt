/*
 * Copies the newest accept fact from a list onto the indicator plan in a triple, setting its fact
 * fields and completion percent, then returns that same triple. Checkbox units are forced to 100
 * or 0, and the plan and the chosen fact are changed in place.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.ext.text.isCheckBox

internal class FactToPlanFunction(
    private val triple: Triple<IndicatorPlan, Indicator, IndicatorStage>
) : Function1<List<AcceptFact>, Triple<IndicatorPlan, Indicator, IndicatorStage>> {
    override fun invoke(acceptFactList: List<AcceptFact>): Triple<IndicatorPlan, Indicator, IndicatorStage> {
        // With no facts the triple comes back untouched, which also keeps the !! below from
        // failing.
        if (acceptFactList.isEmpty()) return triple
        // The fact with the highest id is taken as the latest one
        val lastFact = acceptFactList.maxByOrNull { it.id }!!
        val indicatorPlan = triple.first
        if (lastFact.fact != null && indicatorPlan.plan != null) {
            if (triple.second.unit.isCheckBox()) {
                // A checkbox fact collapses to 100 or 0, so 50 becomes 0; this rewrites the
                // AcceptFact object itself.
                lastFact.fact = if (lastFact.fact == 100F) 100F else 0F
            }
            indicatorPlan.factValue = lastFact.fact.toString()
            indicatorPlan.lastFact = lastFact.fact!!
            indicatorPlan.fact = lastFact.fact!!
            // Percent is fact divided by plan times 100, truncated to Int and capped at 100: fact
            // 30 with plan 40 gives 75; fact 50 with plan 40 gives 125, stored as 100.
            indicatorPlan.percent =
                if (triple.second.unit.isCheckBox()) if (indicatorPlan.fact == 100F) 100 else 0
                else if ((lastFact.fact!! / indicatorPlan.plan!! * 100).toInt() > 100) 100
                else (lastFact.fact!! / indicatorPlan.plan!! * 100).toInt()
        }
        // Without a plan no percent is set except for checkboxes. A null fact on a non-checkbox
        // indicator leaves the fact empty.
        if (indicatorPlan.plan == null) {
            if (triple.second.unit.isCheckBox()) {
                // A null checkbox fact is not 100F, so it becomes 0F, which lets the !! below
                // hold.
                lastFact.fact = if (lastFact.fact == 100F) 100F else 0F
                indicatorPlan.factValue = lastFact.fact.toString()
                indicatorPlan.lastFact = lastFact.fact!!
                indicatorPlan.fact = lastFact.fact!!
                indicatorPlan.percent = if (indicatorPlan.fact == 100F) 100 else 0
            } else if (lastFact.fact != null) {
                indicatorPlan.factValue = lastFact.fact!!.toString()
                indicatorPlan.lastFact = lastFact.fact!!
                indicatorPlan.fact = lastFact.fact!!
            }
        }
        return triple
    }
}

package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ext.text.isCheckBox
import kotlin.Triple

// Computes the plan percent from the latest accept fact and advances the work type's last change date.
private class UpdateIndicatorFromAcceptFacts(
        private val triple: Triple<IndicatorPlan, Indicator, IndicatorStage>,
        private val workTypeOnObject: WorkTypeOnObject?) :
        (List<AcceptFact>) -> Triple<IndicatorPlan, Indicator, IndicatorStage> {
    override fun invoke(acceptFactList: List<AcceptFact>): Triple<IndicatorPlan, Indicator, IndicatorStage> {
        // With no accept facts the triple is returned untouched, keeping its previous percent.
        if (acceptFactList.isEmpty())
            return triple

        // The highest id is taken as the latest fact, not the newest modified date.
        val acceptFact = acceptFactList.maxBy { fact -> fact.id }!!

        // The work type's date only ever moves forward; it is set in memory here and not saved.
        workTypeOnObject?.also { it ->
            when (it.lastChangeDate) {
                null -> it.lastChangeDate = acceptFact.modified
                else -> if (it.lastChangeDate!! < acceptFact.modified)
                    it.lastChangeDate = acceptFact.modified
            }
        }

        if (triple.second.unit.isCheckBox())
            // Check-box facts are forced to exactly 100 or 0, and this overwrites the fact object
            // itself.
            acceptFact.fact = if (acceptFact.fact == 100f) 100f else 0f

        when {
            // This type yields 0 even for check-box units, because the first matching branch wins.
            triple.third.indicatorType == INDICATOR_TYPE.NOT_USING_IN_PERCENT ->
                triple.first.percent = 0

            triple.second.unit.isCheckBox() ->
                triple.first.percent = if (acceptFact.fact == 100f)
                    100 else 0

            // A missing or zero plan gives 0 instead of dividing by zero.
            triple.first.plan == null || triple.first.plan == 0f -> triple.first.percent = 0

            else -> {
                // For example fact 30 with plan 40 gives 75; a null fact counts as 0, and the
                // result is truncated and capped at 100.
                triple.first.percent = ((acceptFact.fact
                        ?: 0f) / triple.first.plan!! * 100).toInt()
                if (triple.first.percent > 100)
                    triple.first.percent = 100
            }
        }

        return triple
    }
}

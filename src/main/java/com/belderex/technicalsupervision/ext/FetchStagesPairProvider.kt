/*
 * Wraps a fixed stage and work type pair in a function that ignores its Unit argument and returns
 * that pair.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import kotlin.Pair
import kotlin.Unit

internal class FetchStagesPairProvider(
        private val pair: Pair<Stage, WorkTypeOnObject>) :
        (Unit) -> Pair<Stage, WorkTypeOnObject> {
    override fun invoke(it: Unit) = pair
}

/*
 * Identity function on a list of stage and work type pairs: it returns the same list instance,
 * unchanged, as an Iterable.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import kotlin.Pair

internal object LocalStagesIdentity : (List<Pair<Stage, WorkTypeOnObject>>) -> Iterable<Pair<Stage, WorkTypeOnObject>> {
    override fun invoke(it: List<Pair<Stage, WorkTypeOnObject>>): Iterable<Pair<Stage, WorkTypeOnObject>> = it
}

/*
 * Returns the given list of stage and work type pairs unchanged as an Iterable; it is private, so
 * only this file can use it.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import kotlin.Pair

private object StagesIdentity : (List<Pair<Stage, WorkTypeOnObject>>) -> Iterable<Pair<Stage, WorkTypeOnObject>> {
    override fun invoke(it: List<Pair<Stage, WorkTypeOnObject>>): Iterable<Pair<Stage, WorkTypeOnObject>> = it
}

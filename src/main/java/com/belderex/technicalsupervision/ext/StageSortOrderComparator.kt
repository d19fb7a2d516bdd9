/*
 * Orders stage and work type pairs by the stage's sortOrder alone and ignores the work type;
 * compareValues puts a null sortOrder first, and equal orders compare as zero.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import kotlin.Pair
import kotlin.comparisons.compareValues

internal class StageSortOrderComparator<T : Comparable<T>?>
    : Comparator<Pair<Stage, WorkTypeOnObject>> {
    override fun compare(lhs: Pair<Stage, WorkTypeOnObject>, rhs: Pair<Stage, WorkTypeOnObject>) =
            compareValues(lhs.first.sortOrder, rhs.first.sortOrder)
}

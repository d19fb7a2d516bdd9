/*
 * Orders check results by ascending date; compareValues places a null date before any non-null
 * one.
 */
package com.belderex.technicalsupervision.ext

import com.belderex.technicalsupervision.data.CheckResult
import kotlin.comparisons.compareValues

private class CheckResultDateComparator<T : Comparable<T>?> : Comparator<CheckResult> {
    override fun compare(lhs: CheckResult, rhs: CheckResult) =
            compareValues(lhs.date, rhs.date)
}

/*
 * Returns the given list of Check records as an Iterable, unchanged.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.Check

private object ChecksAsIterable : (List<Check>) -> Iterable<Check> {
    override fun invoke(checks: List<Check>): Iterable<Check> {
        return checks
    }
}

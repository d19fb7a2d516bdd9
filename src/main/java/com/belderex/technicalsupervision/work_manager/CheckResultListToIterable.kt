/*
 * Returns the same check result list unchanged, only retyped as an Iterable; no copy is made.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.CheckResult

internal object CheckResultListToIterable : (List<CheckResult>) -> Iterable<CheckResult> {
    override fun invoke(it: List<CheckResult>): Iterable<CheckResult> {
        return it
    }
}

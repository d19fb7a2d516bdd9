/*
 * Returns the given check result list unchanged, typed as an Iterable, as a reusable function
 * object that makes no new list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.CheckResult

internal object CheckResultListFlatten : (List<CheckResult>) -> Iterable<CheckResult> {
    override fun invoke(results: List<CheckResult>): Iterable<CheckResult> {
        return results
    }
}

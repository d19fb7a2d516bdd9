/*
 * Returns the given check-result list unchanged, typed as an Iterable for stream operators that
 * take one.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.CheckResult

internal object CheckResultListToIterable : Function1<List<CheckResult>, Iterable<CheckResult>> {
	override fun invoke(it: List<CheckResult>): Iterable<CheckResult> {
		return it
	}
}

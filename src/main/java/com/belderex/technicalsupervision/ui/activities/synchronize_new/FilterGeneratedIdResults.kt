/*
 * Keeps, in order, only check results with a non-null, non-empty generatedId; an empty input gives
 * an empty list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty

internal object FilterGeneratedIdResults : Function1<List<CheckResult>, List<CheckResult>> {
	override fun invoke(list: List<CheckResult>): List<CheckResult> {
		return list.filter { it.generatedId.isNotNullOrEmpty() }
	}
}

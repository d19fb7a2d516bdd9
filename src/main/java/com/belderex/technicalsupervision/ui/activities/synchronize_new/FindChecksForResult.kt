/*
 * When no checks are stored locally for a check result, it queries the API and saves the answer
 * through SetCheckMobileIds; otherwise the result passes straight on.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.CheckResult
import io.reactivex.Single
import io.reactivex.SingleSource

internal class FindChecksForResult(
	private val checkResult: CheckResult,
	private val presenter: SynchronizePresenterNew
) : Function1<List<Check>, SingleSource<out CheckResult>> {

	override fun invoke(listCheck: List<Check>): SingleSource<out CheckResult> {
		// The generatedId is matched against the server's mobileid field, e.g. id abc gives
		// (mobileid = 'abc').
		val condition = "(mobileid = '${checkResult.generatedId}')"
		return if (listCheck.isEmpty()) {
			presenter.newApi.getChecks(condition, offset = 0).map(
				SetCheckMobileIds(
					checkResult,
					presenter
				)
			)
		} else {
			Single.just(checkResult)
		}
	}
}

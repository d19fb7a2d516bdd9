/*
 * Turns one check result into a one-item Flowable: it loads local checks by the result's
 * generatedId, then lets FindChecksForResult fetch them from the server when none are stored.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.CheckResult
import org.reactivestreams.Publisher

internal class CheckResultToPublisher(private val presenter: SynchronizePresenterNew) :
	Function1<CheckResult, Publisher<out CheckResult>> {

	override fun invoke(checkResult: CheckResult): Publisher<out CheckResult> = presenter.database
		.appDao()
		.getCheckForId(checkResult.generatedId)
		.flatMap {
			FindChecksForResult(
				checkResult,
				presenter
			).invoke(it)
		}
		.toFlowable()
}

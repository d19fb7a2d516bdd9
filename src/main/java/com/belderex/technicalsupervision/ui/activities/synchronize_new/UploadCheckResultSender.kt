/*
 * Sends one check result for the given address. It posts CheckResultLoadingStep to the main
 * looper, sends the result through presenter.newApi, and maps the response with
 * UpdateCheckResultStep. The mapped response is returned as a Flowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.ext.runOnMainLooper
import org.reactivestreams.Publisher

//checkResults
internal class UploadCheckResultSender(private val presenter: SynchronizePresenterNew, private val address: AddressObject) :  (CheckResult) -> Publisher<out CheckResult>{
        override fun invoke(checkResult: CheckResult): Publisher<out CheckResult> {
            // Posted when invoke runs, not when the returned stream is subscribed.
            runOnMainLooper(CheckResultLoadingStep(presenter, address))
            return presenter.newApi.sendCheckResult(checkResult)
                .map(UpdateCheckResultStep(checkResult, presenter))
                .toFlowable()
        }
}

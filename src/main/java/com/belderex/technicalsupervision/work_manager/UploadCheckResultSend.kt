/*
 * Sends one check result through the worker's API and, once answered, updates it locally with
 * UploadCheckResultUpdate, emitting that same check result as a Flowable.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.CheckResult

import org.reactivestreams.Publisher

class UploadCheckResultSend(private val worker: UploadWorker): (CheckResult) -> Publisher<out CheckResult> {
    override fun invoke(checkResult: CheckResult): Publisher<out CheckResult> =
        worker.newApi.sendCheckResult(checkResult).map(UploadCheckResultUpdate(checkResult, worker)).toFlowable()
}

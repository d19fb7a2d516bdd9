/*
 * Sends one AcceptFact through worker.newApi, maps the response with MarkAcceptFactDeleted, and
 * returns the result as a Publisher via toFlowable.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.BaseResponse

import org.reactivestreams.Publisher

internal class UploadAcceptFact constructor(private val worker: UploadWorker) :
    (AcceptFact) -> Publisher<out Boolean> {
    override fun invoke(acceptfact: AcceptFact): Publisher<out Boolean> {
        val apiResult = worker.newApi.sendAcceptFact(acceptfact)

        val onSuccess: (BaseResponse<AcceptFact>) -> Boolean = MarkAcceptFactDeleted(
            acceptfact,
            worker
        )

        // Because the handler runs inside map, the local record is changed only when the API call
        // produces a response.
        return apiResult.map(onSuccess).toFlowable()
    }
}

/*
 * Sends a binding's percent and id through worker.newApi.sendSPP, and maps the response with
 * MarkBindingUploaded to a Boolean.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindingObjectSystem

import org.reactivestreams.Publisher

internal class UploadBinding constructor(private val worker: UploadWorker) :
    (BindingObjectSystem) -> Publisher<out Boolean> {
    override fun invoke(binding: BindingObjectSystem): Publisher<out Boolean> {
        // Only these two fields of the binding are passed to the API call.
        val sendSpp = worker.newApi.sendSPP(binding.percent, binding.id)
        val markUploaded: (BaseResponse<BindingObjectSystem>) -> Boolean = MarkBindingUploaded(binding, worker)
        return sendSpp.map(markUploaded).toFlowable()
    }
}

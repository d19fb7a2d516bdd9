/*
 * Sends one DocumentStatus through worker.newApi and maps the response with
 * DeleteDocumentStatusOnSuccess, so the local row is deleted.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.DocumentStatus

import org.reactivestreams.Publisher

internal class UploadDocumentStatus constructor(private val worker: UploadWorker) :
    (DocumentStatus) -> Publisher<out Unit> {
    override fun invoke(docStatus: DocumentStatus): Publisher<out Unit> {
        val apiResult = worker.newApi
            .sendDocumentStatus(docStatus)
        val onSuccess: (BaseResponse<DocumentStatus>) -> Unit = DeleteDocumentStatusOnSuccess(worker, docStatus)
        // The deletion runs inside map, so no row is removed unless the API call yields a
        // response.
        return apiResult
            .map(onSuccess)
            .toFlowable()
    }
}

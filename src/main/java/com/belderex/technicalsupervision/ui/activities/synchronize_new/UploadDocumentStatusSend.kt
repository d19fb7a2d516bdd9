/*
 * Sends one document status to the server as a Publisher. It posts a loading message for the
 * address to the main looper, then calls the API. When the reply arrives,
 * UploadDocumentStatusResult deletes the local status.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.DocumentStatus
import com.belderex.technicalsupervision.ext.runOnMainLooper

import org.reactivestreams.Publisher

class UploadDocumentStatusSend(
    private val spn: SynchronizePresenterNew,
    private val address: AddressObject
) : (DocumentStatus) -> Publisher<out Unit> {
    override fun invoke(docStatus: DocumentStatus): Publisher<out Unit> {
        runOnMainLooper(UploadDocumentStatusLoading(spn, address))
        // The Flowable emits Unit once the row is deleted, which matches the Publisher return
        // type.
        return spn.newApi.sendDocumentStatus(docStatus)
            .map(UploadDocumentStatusResult(spn, docStatus))
            .toFlowable() }
}

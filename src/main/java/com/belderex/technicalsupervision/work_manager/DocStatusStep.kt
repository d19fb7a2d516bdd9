/*
 * Sends a document's status and id to the API. When the response arrives, it emits the same
 * document object rather than the response, so the caller keeps its idDocument.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.LocalFlatDocuments
import org.reactivestreams.Publisher

internal class DocStatusStep(private val worker: UploadWorker) : (LocalFlatDocuments) -> Publisher<LocalFlatDocuments> {
    override fun invoke(document: LocalFlatDocuments): Publisher<LocalFlatDocuments> {
        return worker.newApi
            .sendDocStatus(document.status, document.idDocument)
            .map {
                document
            }
            .toFlowable()
    }
}

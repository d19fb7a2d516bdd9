/*
 * Sends one document's status and idDocument through the presenter's newApi. DocumentPassThrough
 * then maps the reply back to that same document, and the result is returned as a Flowable
 * Publisher.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.LocalFlatDocuments
import org.reactivestreams.Publisher

internal class SendDocStatusStep(
        private val presenter: SynchronizePresenterNew
) : (LocalFlatDocuments) -> Publisher<LocalFlatDocuments> {
    override fun invoke(document: LocalFlatDocuments): Publisher<LocalFlatDocuments> {
        return presenter.newApi.sendDocStatus(document.status, document.idDocument).map(DocumentPassThrough(document)).toFlowable()
    }
}

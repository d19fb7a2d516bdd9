/*
 * Deletes the locally stored status of one document, found by its idDocument, through the
 * presenter's appDao, and returns nothing to the caller.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.LocalFlatDocuments

internal class DeleteDocStatusStep(
        private val presenter: SynchronizePresenterNew
) : (LocalFlatDocuments) -> Unit {
    override fun invoke(document: LocalFlatDocuments) {
        presenter.database.appDao().deleteLocalFlatDocStatus(document.idDocument)
    }
}

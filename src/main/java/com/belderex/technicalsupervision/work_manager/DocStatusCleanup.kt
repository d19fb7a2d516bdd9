/*
 * Sets the worker's upload flag and deletes the stored local status for the document's idDocument;
 * nothing is returned.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.LocalFlatDocuments

internal class DocStatusCleanup(private val worker: UploadWorker) : (LocalFlatDocuments) -> Unit {
    override fun invoke(it: LocalFlatDocuments) {
        worker.wasUploadSomething = true
        worker.database.appDao().deleteLocalFlatDocStatus(it.idDocument)
    }
}

/*
 * Once invoked with a DocumentStatus response, deletes the captured DocumentStatus row through the
 * worker's appDao; the response is not inspected.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.DocumentStatus

internal class DeleteDocumentStatusOnSuccess constructor(
    private val worker: UploadWorker,
    private val docStatus: DocumentStatus
) : (BaseResponse<DocumentStatus>) -> Unit {
    /**
     * The parameter is unused, so any response passed in, whatever its content, leads to the
     * deletion.
     */
    override fun invoke(success: BaseResponse<DocumentStatus>) {
        worker.database.appDao().deleteDocumentStatus(docStatus)
    }
}

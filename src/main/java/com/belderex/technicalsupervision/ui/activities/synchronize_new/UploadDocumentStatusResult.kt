/*
 * After the server replies to a document status upload, deletes that status from the local
 * database; the reply contents are not read.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.DocumentStatus

class UploadDocumentStatusResult(
    private val spn: SynchronizePresenterNew,
    private val docStatus: DocumentStatus
) : (BaseResponse<DocumentStatus>) -> Unit {
    override fun invoke(it: BaseResponse<DocumentStatus>) {
        val appDao = spn.database.appDao()
        appDao.deleteDocumentStatus(docStatus)
    }
}

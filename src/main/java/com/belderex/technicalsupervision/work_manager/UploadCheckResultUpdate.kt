/*
 * Applies an answered send to a check result: the response is not read, the object is changed in
 * place and saved, and the same instance is returned.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.CheckResult

class UploadCheckResultUpdate(private val checkResult: CheckResult, private val worker: UploadWorker): (BaseResponse<CheckResult>) -> CheckResult {
    override fun invoke(it: BaseResponse<CheckResult>): CheckResult {
        checkResult.upload = false
        // Unlike the other update steps, the record is also flagged deleted, not only cleared for
        // upload.
        checkResult.deleted = true
        worker.wasUploadSomething = true
        worker.database.checkResultDao().updateCheckResult(arrayListOf(checkResult))
        return checkResult
    }
}

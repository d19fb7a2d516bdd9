/*
 * Ignores the server response and sets the check result's upload flag to false and its deleted
 * flag to true. It then saves the result through checkResultDao in a one-item list and returns the
 * same changed object.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.CheckResult

internal class UpdateCheckResultStep(
        private val checkResult: CheckResult,
        private val presenter: SynchronizePresenterNew
) : (BaseResponse<CheckResult>) -> CheckResult {
    override fun invoke(response: BaseResponse<CheckResult>): CheckResult {
        checkResult.upload = false
        checkResult.deleted = true
        presenter.database.checkResultDao().updateCheckResult(arrayListOf(checkResult))
        return checkResult
    }
}

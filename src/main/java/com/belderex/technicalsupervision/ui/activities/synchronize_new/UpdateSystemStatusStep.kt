/*
 * Ignores the server response and sets the status's upload flag to false and its deleted flag to
 * true. It then saves the status through systemStatusDao and returns the DAO's Boolean result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.SystemStatus

internal class UpdateSystemStatusStep(
        private val systemStatus: SystemStatus,
        private val presenter: SynchronizePresenterNew
) : (BaseResponse<SystemStatus>) -> Boolean {
    override fun invoke(response: BaseResponse<SystemStatus>): Boolean {
        systemStatus.upload = false
        systemStatus.deleted = true
        return presenter.database.systemStatusDao().updateSystemStatus(systemStatus)
    }
}

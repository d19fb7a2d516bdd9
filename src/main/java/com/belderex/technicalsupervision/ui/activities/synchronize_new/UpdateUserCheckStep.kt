/*
 * Takes the check the server returned, copies its mobileId as text into localMobileId and the
 * local check's stageId into it. It then has appDao update the local check from it and returns the
 * DAO's Boolean.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.Check

internal class UpdateUserCheckStep(
        private val check: Check,
        private val presenter: SynchronizePresenterNew
) : (BaseResponse<Check>) -> Boolean {
    override fun invoke(newCheck: BaseResponse<Check>): Boolean {
        // The response must carry data: if data is null, the first !! throws a
        // NullPointerException before anything is stored.
        newCheck.data!!.localMobileId = newCheck.data?.mobileId.toString()
        newCheck.data!!.stageId = check.stageId
        return presenter.database.appDao().updateUserCheck(newCheck.data!!, check)
    }
}

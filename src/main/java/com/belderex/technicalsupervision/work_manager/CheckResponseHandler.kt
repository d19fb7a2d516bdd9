/*
 * Stores the server's copy of a check locally. It takes the server mobileId as a string
 * localMobileId, keeps the stage of the local check, sets the worker's upload flag and returns the
 * DAO update result.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.Check

internal class CheckResponseHandler(
    private val check: Check,
    private val worker: UploadWorker
) : (BaseResponse<Check>) -> Boolean {
    override fun invoke(newCheck: BaseResponse<Check>): Boolean {
        // A null data field throws here, before anything is written.
        newCheck.data!!.localMobileId = newCheck.data!!.mobileId.toString()
        newCheck.data!!.stageId = check.stageId
        worker.wasUploadSomething = true
        return worker.database
            .appDao()
            .updateUserCheck(newCheck.data!!, check)
    }
}

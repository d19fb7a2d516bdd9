/*
 * Sends a notification for the given address carrying a check result's flag, and returns the API's
 * reply as a Flowable; only resultFlagId is read from the check result.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Notification

import org.reactivestreams.Publisher

class UploadNotificationSend(private val worker: UploadWorker, private val address: AddressObject): (CheckResult) -> Publisher<out BaseResponse<Notification>> {
    /**
     * When no current user is set, the user id falls back to 0 and the request is still sent.
     */
    override fun invoke(it: CheckResult): Publisher<out BaseResponse<Notification>> =
        worker.newApi.sendNotification(worker.preferences.currentUser?.id ?: 0, address, it.resultFlagId).toFlowable()
}

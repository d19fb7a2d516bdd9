/*
 * For one check result, sends a notification carrying the current user's id, the captured address
 * and the result's flag. The API response is returned as a Flowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.Notification
import org.reactivestreams.Publisher

internal class UploadNotificationSender(private val presenter: SynchronizePresenterNew, private val address: AddressObject) :  (CheckResult) -> Publisher<out BaseResponse<Notification>> {
        override fun invoke(it: CheckResult): Publisher<out BaseResponse<Notification>> {
            // отправить уведомление о результате проверки
            val api = presenter.newApi
            // With no current user, 0 is sent as the user id instead of the call failing.
            val currentUserId = presenter.localStorage.currentUser?.id ?: 0
            // Only the flag is taken from the check result; the address comes from the
            // constructor.
            return api.sendNotification(currentUserId, address, it.resultFlagId).toFlowable()
        }
}

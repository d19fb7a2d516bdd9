/*
 * Handles one fetched page of notification types. It shows the matching loading label through
 * runOnMainLooper, records the total count from the response, and steps the page counter. It then
 * writes the page's data through the DAO and returns the result of updateNotificationType.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.NotificationType
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

internal class FetchNotificationTypesResult(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<NotificationType>, Boolean> {

    override fun invoke(it: BaseListResponse<NotificationType>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.NOTIFICATION_TYPE.stringId) }
        // recordCount and page are IntRef boxes shared with the caller, so both writes are visible
        // outside. A null dataCount becomes 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateNotificationType(it.data)
    }
}

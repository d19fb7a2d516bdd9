/*
 * Handles one fetched page of object statuses. It shows the object-status loading label through
 * runOnMainLooper, stores the total count from the response, and advances the page counter. It
 * then saves the StatusAddress list and returns the result of updateObjectStatusList.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.StatusAddress
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

internal class FetchObjectStatusResult(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<StatusAddress>, Boolean> {

    override fun invoke(it: BaseListResponse<StatusAddress>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.OBJECT_STATUS.stringId) }
        // Both IntRef writes land in boxes the caller also holds. If the server sends no
        // dataCount, the count is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateObjectStatusList(it.data)
    }
}

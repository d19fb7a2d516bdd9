/*
 * Processes one page of statuses. It posts the statuses loading text on the main looper, updates
 * the caller-shared count and page refs, and saves the page through updateStatusesList. That
 * call's boolean is returned.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

class StatusListHandler(
        private var recordCount: Ref.IntRef,
        private var page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<StatusObject>) -> Boolean {

    override fun invoke(p1: BaseListResponse<StatusObject>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.STATUSES_BY_SYSTEM.stringId) }
        // When the response omits dataCount, 0 is stored.
        recordCount.element = p1.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateStatusesList(p1.data)
    }

}

/*
 * Handles one page of systems. It shows progress on the main looper, copies the total into the
 * caller-shared count ref and increments the shared page ref. It then returns the boolean from
 * updateSystemList.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

class SystemListHandler(
        private var recordCount: Ref.IntRef,
        private var page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<SystemObject>) -> Boolean {

    override fun invoke(p1: BaseListResponse<SystemObject>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.SYSTEM_LIST.stringId) }
        // A null dataCount becomes 0 in the shared ref.
        recordCount.element = p1.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateSystemList(p1.data)
    }

}

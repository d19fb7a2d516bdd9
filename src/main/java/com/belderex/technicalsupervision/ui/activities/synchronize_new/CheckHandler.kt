/*
 * Handles one downloaded page of checks: it posts the check loading message to the main thread,
 * updates the shared count and page refs, fills each check's localMobileId, then stores the page
 * via updateCheck.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class CheckHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<Check>) -> Boolean {

    override fun invoke(it: BaseListResponse<Check>): Boolean {
        runOnMainLooper(CheckLoading(presenter))
        recordCount.element = it.dataCount ?: 0
        page.element += 1
        // Each check's localMobileId is set from mobileId, or to "" when mobileId is null or
        // empty, so "a1" stays "a1" and null becomes "". If data is null, nothing is set.
        it.data?.forEach {
            if (it.mobileId.isNullOrEmpty()) {
                it.localMobileId = ""
            } else {
                it.localMobileId = it.mobileId!!
            }
        }
        return presenter.database.appDao().updateCheck(it.data)
    }
}

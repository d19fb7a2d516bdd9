/*
 * Handles one page of KVol results: it posts the loading label to the main thread, writes the
 * reported total into recordCount and bumps page, both boxes shared with the caller, then returns
 * the DAO update result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.KVol
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class KVolResultHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<KVol>) -> Boolean {

    override fun invoke(it: BaseListResponse<KVol>): Boolean {
        runOnMainLooper(KVolLoadingAction(presenter))
        // A null dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateKVol(it.data)
    }
}

/*
 * Handles one page of indicator stage results: it posts the loading label to the main thread,
 * writes the reported total into recordCount and bumps page, both boxes shared with the caller,
 * then returns the DAO update result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class IndicatorStageResultHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<IndicatorStage>) -> Boolean {

    override fun invoke(it: BaseListResponse<IndicatorStage>): Boolean {
        runOnMainLooper(IndicatorStageLoadingAction(presenter))
        // A null dataCount is stored as 0, so the caller sees a total of zero records.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateIndicatorStage(it.data)
    }
}

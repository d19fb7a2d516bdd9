/*
 * Processes one page of stages. It posts progress text on the main looper and writes the total
 * into the caller-owned count ref. It then increments the caller-owned page ref and returns
 * whatever updateStage reports.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

class StageListHandler(
        private var recordCount: Ref.IntRef,
        private var page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<Stage>) -> Boolean {

    override fun invoke(p1: BaseListResponse<Stage>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.STAGE.stringId) }
        // A missing dataCount is recorded as 0.
        recordCount.element = p1.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateStage(p1.data)
    }

}

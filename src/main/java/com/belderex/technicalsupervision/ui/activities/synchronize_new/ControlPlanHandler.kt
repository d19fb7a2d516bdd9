/*
 * Handles one downloaded page of control plans: it posts the control plan loading message to the
 * main thread, writes the total count and next page number into shared refs, and stores the page
 * via updateControlPlan.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.ControlPlan
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class ControlPlanHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<ControlPlan>) -> Boolean {

    override fun invoke(it: BaseListResponse<ControlPlan>): Boolean {
        runOnMainLooper(ControlPlanLoading(presenter))
        // A null dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element += 1
        return presenter.database.appDao().updateControlPlan(it.data)
    }
}

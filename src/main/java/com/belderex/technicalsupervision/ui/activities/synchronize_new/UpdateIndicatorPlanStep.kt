/*
 * Ignores the server response, sets the plan's upload flag to false and saves the plan through
 * indicatorPlanDao in a one-item list. The DAO's Boolean becomes the result, and unlike the system
 * status step, no deleted flag is set.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.ModifyPlan

internal class UpdateIndicatorPlanStep(
        private val plan: IndicatorPlan,
        private val presenter: SynchronizePresenterNew
) : (BaseResponse<ModifyPlan>) -> Boolean {
    override fun invoke(response: BaseResponse<ModifyPlan>): Boolean {
        plan.upload = false
        return presenter.database.indicatorPlanDao().updateIndicatorPlan(arrayListOf(plan))
    }
}

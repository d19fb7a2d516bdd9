/*
 * Sends an indicator plan update to the API. On success it clears the plan's upload mark, sets the
 * worker's flag and saves the plan as a one-item list, emitting the DAO's Boolean result. An API
 * error skips the save.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.IndicatorPlan
import org.reactivestreams.Publisher

internal class PlanUpdateStep(private val worker: UploadWorker) : (IndicatorPlan) -> Publisher<Boolean> {
    override fun invoke(plan: IndicatorPlan): Publisher<Boolean> {
        return worker.newApi
            .sendPlanUpdate(plan)
            .map {
                plan.upload = false
                worker.wasUploadSomething = true
                worker.database.indicatorPlanDao().updateIndicatorPlan(arrayListOf(plan))
            }
            .toFlowable()
    }
}

/*
 * For one indicator plan, first hands ShowPlanUpdateProgress to runOnMainLooper, then sends the
 * plan through newApi. UpdateIndicatorPlanStep maps the reply to a Boolean storage result, which
 * is returned as a Flowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.ext.runOnMainLooper
import org.reactivestreams.Publisher

internal class SendIndicatorPlanStep(
        private val presenter: SynchronizePresenterNew
) : (IndicatorPlan) -> Publisher<Boolean> {
    override fun invoke(plan: IndicatorPlan): Publisher<Boolean> {
        runOnMainLooper(ShowPlanUpdateProgress(presenter))
        return presenter.newApi.sendPlanUpdate(plan).map(UpdateIndicatorPlanStep(plan, presenter)).toFlowable()
    }
}

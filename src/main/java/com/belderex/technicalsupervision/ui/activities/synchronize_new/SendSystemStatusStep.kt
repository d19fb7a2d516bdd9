/*
 * For one system status, first hands a SystemStatusLoadingStep to runOnMainLooper, then sends the
 * status through newApi. UpdateSystemStatusStep maps the reply to the DAO's Boolean result, which
 * is returned as a Flowable Publisher.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.SystemStatus
import com.belderex.technicalsupervision.ext.runOnMainLooper
import org.reactivestreams.Publisher

internal class SendSystemStatusStep(
        private val presenter: SynchronizePresenterNew
) : (SystemStatus) -> Publisher<Boolean> {
    override fun invoke(systemStatus: SystemStatus): Publisher<Boolean> {
        runOnMainLooper(SystemStatusLoadingStep(presenter, systemStatus))
        return presenter.newApi.sendWorkState(systemStatus).map(UpdateSystemStatusStep(systemStatus, presenter)).toFlowable()
    }
}

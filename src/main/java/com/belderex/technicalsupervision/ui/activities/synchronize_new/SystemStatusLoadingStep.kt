/*
 * Shows the send_system_status string resource with the status title as its argument. A null title
 * is replaced by an empty string, so a non-null value is always passed.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.SystemStatus

internal class SystemStatusLoadingStep(
        private val presenter: SynchronizePresenterNew,
        private val systemStatus: SystemStatus
) : () -> Unit {
    override fun invoke() {
        presenter.viewState.showLoadingString(R.string.send_system_status, systemStatus.title ?: "")
    }
}

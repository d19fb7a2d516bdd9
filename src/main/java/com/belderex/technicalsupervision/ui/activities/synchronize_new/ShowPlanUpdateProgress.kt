/*
 * Shows the send_plan_update string resource as loading text, so no per-address detail is
 * included.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

class ShowPlanUpdateProgress(private val presenter: SynchronizePresenterNew)
    : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(R.string.send_plan_update)
    }
}

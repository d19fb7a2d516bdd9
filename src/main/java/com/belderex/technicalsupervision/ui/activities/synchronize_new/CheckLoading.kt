/*
 * Shows the check request's loading string on the presenter's view, for posting through
 * runOnMainLooper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType

internal class CheckLoading(private val presenter: SynchronizePresenterNew) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(RequestType.CHECK.stringId)
    }
}

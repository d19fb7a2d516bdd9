/*
 * Shows the district request's loading string on the presenter's view, for posting through
 * runOnMainLooper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType

internal class DistrictLoading(private val presenter: SynchronizePresenterNew) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(RequestType.DISTRICT.stringId)
    }
}

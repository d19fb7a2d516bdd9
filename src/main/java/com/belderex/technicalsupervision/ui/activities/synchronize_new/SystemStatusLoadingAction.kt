/*
 * Shows the system-status loading text by calling the view directly, with no main-looper hop.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType

class SystemStatusLoadingAction(
        private val presenter: SynchronizePresenterNew
) : () -> Unit {

    override fun invoke() = presenter.viewState.showLoadingString(RequestType.SYSTEM_STATUS.stringId)

}

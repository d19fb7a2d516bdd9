/*
 * Shows the app-updating string on the presenter's view, for posting through runOnMainLooper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

internal class DownloadUpdatingAppLoading(private val presenter: SynchronizePresenterNew) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(R.string.updating_app)
    }
}

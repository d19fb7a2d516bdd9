/*
 * Shows the send-settings loading string on the presenter's view; UploadBindingSender posts it
 * through runOnMainLooper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

internal class UploadBindingLoading(private val presenter: SynchronizePresenterNew) :  () -> Unit{
        override fun invoke() {
            presenter.viewState.showLoadingString(R.string.send_settings)
        }
}

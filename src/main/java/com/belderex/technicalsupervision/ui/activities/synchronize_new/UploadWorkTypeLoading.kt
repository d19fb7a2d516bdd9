/*
 * Shows the same send-settings loading string as UploadBindingLoading; UploadWorkTypeSender posts
 * it to the main looper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

internal class UploadWorkTypeLoading(private val presenter: SynchronizePresenterNew) :  () -> Unit{
        override fun invoke() {
            presenter.viewState.showLoadingString(R.string.send_settings)
        }
}

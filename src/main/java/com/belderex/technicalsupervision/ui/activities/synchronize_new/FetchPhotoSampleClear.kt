/*
 * Acts as a no-argument callback that passes an empty string to showSecondaryLoadingString.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

internal class FetchPhotoSampleClear(private val presenter: SynchronizePresenterNew) : Function0<Unit> {
    override fun invoke() {
        presenter.viewState.showSecondaryLoadingString("")
    }
}

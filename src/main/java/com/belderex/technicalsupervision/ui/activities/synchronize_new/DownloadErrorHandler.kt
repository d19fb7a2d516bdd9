/*
 * Passes a download failure to the presenter's onError, then shows the finished message and the
 * final sync state.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

internal class DownloadErrorHandler(private val presenter: SynchronizePresenterNew,
                                    private val throwable: Throwable) : () -> Unit {
    override fun invoke() {
        presenter.onError(throwable)
        presenter.viewState.showLoadingString(R.string.updating_finished)
        // The second flag is true only when errorRequestList is empty.
        presenter.viewState.showSyncState(true, presenter.errorRequestList.size == 0, "")
    }
}

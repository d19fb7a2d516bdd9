/*
 * Shows the finished message and the final sync state; the second flag is true only when
 * errorRequestList holds no failed requests.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

internal class DownloadFinishedLoading(private val presenter: SynchronizePresenterNew) : () -> Unit{
    override fun invoke() {
        presenter.viewState.showLoadingString(R.string.updating_finished)
        presenter.viewState.showSyncState(true, presenter.errorRequestList.size == 0, "")
    }
}

/*
 * Shows the finished message and the sync state on the view. Success is reported only when the
 * presenter's errorRequestList is empty.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

class SyncFinishedNotifier(val presenter: SynchronizePresenterNew): ()->Unit {
    override fun invoke() {
        with (presenter.viewState) {
            showLoadingString(R.string.updating_finished)
            showSyncState(true, presenter.errorRequestList.size == 0, "")
        }
    }
}

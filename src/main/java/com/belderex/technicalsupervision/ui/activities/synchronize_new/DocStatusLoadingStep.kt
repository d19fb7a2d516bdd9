/*
 * Passes the send_doc_status string resource to the presenter's view state as the loading message;
 * it takes no input.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.R

internal class DocStatusLoadingStep(
        private val presenter: SynchronizePresenterNew
) : () -> Unit {
    override fun invoke() {
        presenter.viewState.showLoadingString(R.string.send_doc_status)
    }
}

/*
 * Shows the document-status loading string on the presenter's view state; result handlers post it
 * to the main looper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType

internal class DocStatusLoadingAction(private val presenter: SynchronizePresenterNew) : () -> Unit {
    override fun invoke() = presenter.viewState.showLoadingString(RequestType.DOCUMENT_STATUS.stringId)
}

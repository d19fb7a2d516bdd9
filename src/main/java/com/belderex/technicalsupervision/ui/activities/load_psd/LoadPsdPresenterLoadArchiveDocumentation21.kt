/*
 * Shows the title of one ArchiveDocumentation as the view's loading message. When the title is
 * null, no call is made on the view.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.ArchiveDocumentation

private class LoadPsdPresenterLoadArchiveDocumentation21(
        private val doc: ArchiveDocumentation,
        private val presenter: LoadPsdPresenter
) : () -> Unit {

    override fun invoke() {
        doc.title?.let { presenter.view.showLoadingString(it) }
    }
}

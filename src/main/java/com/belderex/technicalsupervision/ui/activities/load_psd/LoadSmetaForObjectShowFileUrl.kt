/*
 * Shows a Smeta's fileUrl as the view's loading text, and does nothing when fileUrl is null.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Smeta

class LoadSmetaForObjectShowFileUrl(private val doc: Smeta, private val presenter: LoadPsdPresenter) : () -> Unit {

    override fun invoke() {
        doc.fileUrl?.let { presenter.view.showLoadingString(it) }
    }
}

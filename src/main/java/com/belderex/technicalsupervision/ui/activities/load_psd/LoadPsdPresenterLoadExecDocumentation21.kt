/*
 * Shows the title of one ExecDocumentation as the view's loading message. When the title is null,
 * no view call is made.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.ExecDocumentation

private class LoadPsdPresenterLoadExecDocumentation21(
        private val doc: ExecDocumentation,
        private val presenter: LoadPsdPresenter
) : () -> Unit {

    override fun invoke() {
        doc.title?.let { presenter.view.showLoadingString(it) }
    }
}

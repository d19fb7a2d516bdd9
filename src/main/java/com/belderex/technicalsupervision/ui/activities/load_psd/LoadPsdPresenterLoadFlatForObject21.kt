/*
 * Shows one FlatDoc's fileData, not its title, as the view's loading message. A null fileData
 * makes no view call.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.FlatDoc

private class LoadPsdPresenterLoadFlatForObject21(
        private val doc: FlatDoc,
        private val presenter: LoadPsdPresenter
) : () -> Unit {

    override fun invoke() {
        doc.fileData?.let { presenter.view.showLoadingString(it) }
    }
}

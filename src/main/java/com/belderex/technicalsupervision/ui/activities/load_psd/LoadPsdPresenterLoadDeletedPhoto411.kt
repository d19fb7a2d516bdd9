/*
 * Runs on the main looper and shows a photo's fileData through the presenter's viewState. A null
 * fileData is shown as the text "null".
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.PhotoCheck

internal class LoadPsdPresenterLoadDeletedPhoto411(
        private val presenter: LoadPsdPresenter,
        private val photoCheck: PhotoCheck
) : () -> Unit {
    override fun invoke() {
        presenter.viewState.showLoadingString(photoCheck.fileData.toString())
    }
}

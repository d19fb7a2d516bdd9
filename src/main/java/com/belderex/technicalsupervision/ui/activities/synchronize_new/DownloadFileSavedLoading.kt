/*
 * Shows a fixed literal message on the view once the file has been saved.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

internal class DownloadFileSavedLoading(private val presenter: SynchronizePresenterNew) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString("файл сохранён")
    }
}

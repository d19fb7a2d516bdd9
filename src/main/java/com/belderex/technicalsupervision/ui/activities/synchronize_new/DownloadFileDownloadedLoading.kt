/*
 * Shows a fixed literal message, not a string resource, on the view once the file has been
 * downloaded.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

internal class DownloadFileDownloadedLoading(private val presenter: SynchronizePresenterNew) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString("файл скачан")
    }
}

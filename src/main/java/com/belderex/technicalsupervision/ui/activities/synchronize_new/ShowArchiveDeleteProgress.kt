/*
 * DeleteArchive runs this through runOnMainLooper to show a fixed prefix, a newline and the
 * address title as loading text.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class ShowArchiveDeleteProgress(
    private val presenter: SynchronizePresenterNew,
    private val address: AddressObject
) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(
            "Отправка в архив\n" +
                    address.title
        )
    }
}

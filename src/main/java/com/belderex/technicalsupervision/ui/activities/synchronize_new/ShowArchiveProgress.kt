/*
 * SendArchive runs this through runOnMainLooper to show a fixed prefix plus the address title on
 * the next line.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class ShowArchiveProgress(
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

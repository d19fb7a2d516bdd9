/*
 * Shows a loading text built from a fixed prefix, a newline and the address title;
 * MarkAddressUploaded runs it through runOnMainLooper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class ShowAddressCardProgress(
    private val presenter: SynchronizePresenterNew,
    private val address: AddressObject
) : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(
            "Отправка карточки объекта \n"
                    + address.title
        )
    }
}

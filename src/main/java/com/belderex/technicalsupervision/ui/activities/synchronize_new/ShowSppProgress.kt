/*
 * SendBindingPercent runs this through runOnMainLooper to show a fixed prefix and, on the next
 * line, the address title.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class ShowSppProgress(private val presenter: SynchronizePresenterNew, private val address: AddressObject)
    : () -> Unit {

    override fun invoke() {
        presenter.viewState.showLoadingString(
                "Отправка процентов СПП\n" +
                        address.title)
    }
}

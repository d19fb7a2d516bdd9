/*
 * Builds a loading message from a fixed text prefix, a line break and the address title, then
 * passes it to the presenter's view state to show.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal class CheckResultLoadingStep(
        private val presenter: SynchronizePresenterNew,
        private val address: AddressObject
) : () -> Unit {
    override fun invoke() {
        presenter.viewState.showLoadingString("Отправка результата проверки \n${address.title}")
    }
}

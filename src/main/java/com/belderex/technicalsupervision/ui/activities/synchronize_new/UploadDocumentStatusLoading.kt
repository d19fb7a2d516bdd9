/*
 * Shows a loading message on the presenter's view about sending a document status, with the
 * address title on a second line.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class UploadDocumentStatusLoading(
    private val spn: SynchronizePresenterNew,
    private val address: AddressObject
) : () -> Unit {
    override fun invoke() {
        spn.viewState.showLoadingString("Отправка статуса документа \n${address.title}")
    }
}

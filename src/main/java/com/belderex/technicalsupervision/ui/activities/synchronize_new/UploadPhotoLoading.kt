/*
 * Shows a loading message on the presenter's view that names the photo's fileData and the address
 * title.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.PhotoCheck

internal class UploadPhotoLoading(private val presenter: SynchronizePresenterNew, private val photoCheck: PhotoCheck,
                                 private val address: AddressObject) :  () -> Unit{
        override fun invoke() {
            // The prefix reads "Sending photo"; the newlines put the file data and the title on
            // separate lines.
            presenter.viewState.showLoadingString("Отправка фото \n${photoCheck.fileData}\n${address.title}")
        }
}

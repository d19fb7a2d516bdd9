/*
 * Takes the server's reply to an address upload and marks the captured address as sent locally,
 * then returns that address.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.ext.runOnMainLooper

class MarkAddressUploaded(
    private val address: AddressObject,
    private val presenter: SynchronizePresenterNew
) : (AddressObject) -> AddressObject {


    override fun invoke(uploadedAddress: AddressObject): AddressObject {
        // The flag is cleared before updateAddress so the stored row no longer needs upload.
        address.needUpload = false

        presenter.uploadedObject.add(address)
        val dao = presenter.database.addressDao()
        dao.updateAddress(address)

        // The progress message is queued only after the local write has returned.
        runOnMainLooper(ShowAddressCardProgress(presenter, address))

        return address
    }
}

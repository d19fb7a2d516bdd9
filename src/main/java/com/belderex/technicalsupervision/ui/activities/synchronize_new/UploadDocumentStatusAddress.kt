/*
 * Discards the list of Unit results from status uploads and returns the address object it was
 * built with.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class UploadDocumentStatusAddress(
    private val address: AddressObject
) : (List<Unit>) -> AddressObject{
    override fun invoke(it: List<Unit>): AddressObject {
        return address
    }

}

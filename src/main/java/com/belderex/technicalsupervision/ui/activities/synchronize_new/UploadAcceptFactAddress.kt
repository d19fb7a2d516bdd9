/*
 * Discards the list of upload flags and returns the address object it was built with.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class UploadAcceptFactAddress(
    private val address: AddressObject
) : (List<Boolean>) -> AddressObject{
    override fun invoke(it: List<Boolean>): AddressObject {
        return address
    }

}

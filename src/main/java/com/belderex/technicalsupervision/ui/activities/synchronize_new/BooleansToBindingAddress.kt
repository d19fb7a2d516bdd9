/*
 * Drops the list of Boolean results unread and returns the captured address, so failures recorded
 * as false do not change the output.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class BooleansToBindingAddress(
    private val address: AddressObject
) : (List<Boolean>) -> AddressObject {

    override fun invoke(results: List<Boolean>): AddressObject {
        return address
    }
}

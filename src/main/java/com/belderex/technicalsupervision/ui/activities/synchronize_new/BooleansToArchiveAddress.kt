/*
 * Discards the Boolean results and yields the address given at construction; an empty list or
 * false entries are never inspected.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class BooleansToArchiveAddress(
    private val address: AddressObject
) : (List<Boolean>) -> AddressObject {

    override fun invoke(results: List<Boolean>): AddressObject {
        return address
    }
}

/*
 * Ignores the list of Unit results, which carry only a count, and returns the address captured at
 * construction.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class UnitsToDeleteAddress(
    private val address: AddressObject
) : (List<Unit>) -> AddressObject {

    override fun invoke(results: List<Unit>): AddressObject {
        return address
    }
}

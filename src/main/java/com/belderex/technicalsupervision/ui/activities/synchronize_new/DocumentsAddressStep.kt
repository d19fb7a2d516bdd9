/*
 * Ignores the list of Unit results, even an empty one, and returns the address it was built with.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal class DocumentsAddressStep(
        private val address: AddressObject
) : (List<Unit>) -> AddressObject {
    override fun invoke(results: List<Unit>): AddressObject {
        return address
    }
}

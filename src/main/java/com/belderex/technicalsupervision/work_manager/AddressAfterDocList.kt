/*
 * Ignores the incoming list of Unit results and always returns the address given at construction.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

internal class AddressAfterDocList(private val address: AddressObject) : (List<Unit>) -> AddressObject {
    override fun invoke(it: List<Unit>): AddressObject {
        return address
    }
}

/*
 * Discards the incoming Boolean list and yields the AddressObject it was built with, so the
 * address passes through unchanged.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

private class AddressAfterBinding constructor(private val address: AddressObject) :
    (List<Boolean>) -> AddressObject {
    override fun invoke(tokens: List<Boolean>): AddressObject {
        return address
    }
}

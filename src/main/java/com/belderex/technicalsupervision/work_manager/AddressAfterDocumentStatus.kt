/*
 * Takes a list of Unit results, ignores its size and contents, and returns the AddressObject
 * captured in the constructor.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

private class AddressAfterDocumentStatus constructor(private val address: AddressObject) :
    (List<Unit>) -> AddressObject {
    override fun invoke(tokens: List<Unit>): AddressObject {
        return address
    }
}

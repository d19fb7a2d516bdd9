/*
 * Whatever Boolean list it receives, including an empty one, this returns the AddressObject
 * supplied at construction.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

private class AddressAfterArchive constructor(private val address: AddressObject) :
    (List<Boolean>) -> AddressObject {
    override fun invoke(tokens: List<Boolean>): AddressObject {
        return address
    }
}

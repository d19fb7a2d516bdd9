/*
 * Ignores the Boolean results it is given and always returns the AddressObject captured when it
 * was constructed.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

private class AddressAfterAcceptFact constructor(private val address: AddressObject) :
    (List<Boolean>) -> AddressObject {
    override fun invoke(tokens: List<Boolean>): AddressObject {
        return address
    }
}

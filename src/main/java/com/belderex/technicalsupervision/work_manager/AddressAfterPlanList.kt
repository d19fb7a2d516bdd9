/*
 * Ignores the incoming list of Boolean results and always returns the address given at
 * construction.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

internal class AddressAfterPlanList(private val address: AddressObject) : (List<Boolean>) -> AddressObject {
    override fun invoke(it: List<Boolean>): AddressObject {
        return address
    }
}

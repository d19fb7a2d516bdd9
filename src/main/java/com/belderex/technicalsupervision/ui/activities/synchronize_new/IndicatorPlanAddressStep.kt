/*
 * Ignores the list of Boolean results, whatever values or size it has, and returns the address it
 * was built with.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal class IndicatorPlanAddressStep(
        private val address: AddressObject
) : (List<Boolean>) -> AddressObject {
    override fun invoke(results: List<Boolean>): AddressObject {
        return address
    }
}

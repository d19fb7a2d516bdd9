/*
 * Keeps only the addresses for which checkCurrentUserAndUpdated() is true, in their original
 * order; an empty input gives an empty list.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

private object CurrentUserAddressFilter : (List<AddressObject>) -> List<AddressObject> {
    override fun invoke(addresses: List<AddressObject>): List<AddressObject> {
        return addresses.filter { address ->
            address.checkCurrentUserAndUpdated()
        }
    }
}

/*
 * Applies the same checkCurrentUserAndUpdated filter as UpdatedAddressFilter, returning a new list
 * of matching addresses in input order.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

object UpdatedAddressFilterFallback : (List<AddressObject>) -> List<AddressObject> {
   override fun invoke(addresses: List<AddressObject>): List<AddressObject> =
           addresses.filter(AddressObject::checkCurrentUserAndUpdated)
}

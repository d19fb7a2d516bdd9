/*
 * Keeps addresses for which checkCurrentUserAndUpdated is true, in their original order. It builds
 * a new list and leaves the input unchanged.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

object UpdatedAddressFilter : (List<AddressObject>) -> List<AddressObject> {
    override fun invoke(it: List<AddressObject>): List<AddressObject> =
            it.filter(AddressObject::checkCurrentUserAndUpdated)

}

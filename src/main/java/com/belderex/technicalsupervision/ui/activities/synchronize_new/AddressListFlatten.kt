/*
 * Returns the given address list unchanged, typed as an Iterable, as a reusable function object;
 * no new list is built and the order is kept.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal object AddressListFlatten : (ArrayList<AddressObject>) -> Iterable<AddressObject> {
    override fun invoke(addresses: ArrayList<AddressObject>): Iterable<AddressObject> {
        return addresses
    }
}

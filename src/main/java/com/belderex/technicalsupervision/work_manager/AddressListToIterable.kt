/*
 * Returns the same address list unchanged, only retyped as an Iterable; no copy is made.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

internal object AddressListToIterable : (ArrayList<AddressObject>) -> Iterable<AddressObject> {
    override fun invoke(it: ArrayList<AddressObject>): Iterable<AddressObject> {
        return it
    }
}

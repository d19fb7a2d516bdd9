/*
 * Returns the given address list unchanged; only its static type widens to Iterable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

object AddressListAsIterable: (List<AddressObject>) -> Iterable<AddressObject> {
    override fun invoke(it: List<AddressObject>): Iterable<AddressObject> = it
}

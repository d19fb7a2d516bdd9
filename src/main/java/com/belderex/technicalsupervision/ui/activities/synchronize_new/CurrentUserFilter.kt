/*
 * Keeps only addresses for which checkCurrentUser returns true, in their original order; an empty
 * input gives an empty list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

object CurrentUserFilter : (List<AddressObject>) -> List<AddressObject> {
    override fun invoke(it: List<AddressObject>): List<AddressObject> =
            it.filter(AddressObject::checkCurrentUser)

}

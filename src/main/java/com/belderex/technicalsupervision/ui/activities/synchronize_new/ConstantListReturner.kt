/*
 * Discards the Boolean argument and returns the same address list given at construction on every
 * call.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

class ConstantListReturner(private val list: List<AddressObject>): (Boolean) -> List<AddressObject> {
    override fun invoke(p1: Boolean): List<AddressObject> = list
}

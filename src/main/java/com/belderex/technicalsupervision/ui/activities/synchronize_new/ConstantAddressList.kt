/*
 * Ignores the incoming binding list and returns the address list captured at construction, so a
 * step's result is replaced by a fixed list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem

class ConstantAddressList(private val addressObject: List<AddressObject>) : (List<BindingObjectSystem>)->List<AddressObject> {
    override fun invoke(it: List<BindingObjectSystem>): List<AddressObject> = addressObject
}

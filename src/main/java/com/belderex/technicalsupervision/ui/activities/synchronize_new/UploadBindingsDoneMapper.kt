/*
 * Discards the per-binding Boolean results and yields the captured address once those results
 * arrive as one list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal class UploadBindingsDoneMapper(private val address: AddressObject) :  (List<Boolean>) -> AddressObject{
        override fun invoke(it: List<Boolean>): AddressObject {
            return address
        }
}

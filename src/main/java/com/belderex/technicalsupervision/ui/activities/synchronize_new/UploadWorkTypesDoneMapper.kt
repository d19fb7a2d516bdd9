/*
 * Discards the per-work-type Boolean results and yields the captured address once they arrive as
 * one list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal class UploadWorkTypesDoneMapper(private val address: AddressObject) :  (List<Boolean>) -> AddressObject{
        override fun invoke(it: List<Boolean>): AddressObject {
            return address
        }
}

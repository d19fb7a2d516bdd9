/*
 * Drops the per-photo Boolean results and returns the captured address once they arrive as one
 * list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject

internal class UploadPhotosDoneMapper(private val address: AddressObject) :  (List<Boolean>) -> AddressObject{
        override fun invoke(it: List<Boolean>): AddressObject {
            return address
        }
}

/*
 * Ignores the Boolean results it receives and returns the address fixed at construction.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

class UploadWorkTypeAddress(private val address: AddressObject): (List<Boolean>) -> AddressObject {
    override fun invoke(it: List<Boolean>): AddressObject = address
}

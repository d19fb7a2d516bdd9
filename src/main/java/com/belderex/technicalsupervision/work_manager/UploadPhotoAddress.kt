/*
 * Discards a list of Booleans and yields the address supplied at construction, whatever the list
 * holds.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

class UploadPhotoAddress(private val address: AddressObject): (List<Boolean>) -> AddressObject  {
    override fun invoke(it: List<Boolean>): AddressObject = address
}

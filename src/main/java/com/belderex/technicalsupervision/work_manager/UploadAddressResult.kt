/*
 * Lets a mapping step swap a list of notification responses for the address given at construction;
 * the list itself is never read.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.Notification

class UploadAddressResult(private val address: AddressObject): (List<BaseResponse<Notification>>) -> AddressObject {
    override fun invoke(it: List<BaseResponse<Notification>>): AddressObject = address
}

/*
 * Ignores the response, including its data, and always returns the address passed at construction,
 * so later steps keep the local object.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse

internal class AddressFromResponse(private val address: AddressObject) : (BaseResponse<AddressObject>) -> AddressObject {
    override fun invoke(it: BaseResponse<AddressObject>): AddressObject {
        return address
    }
}

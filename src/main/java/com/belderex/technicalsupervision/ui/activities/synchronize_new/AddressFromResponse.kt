/*
 * Ignores the server response entirely and returns the address captured at construction, so the
 * stream's value becomes that local object.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse

class AddressFromResponse(
    private val address: AddressObject
) : (BaseResponse<AddressObject>) -> AddressObject {

    override fun invoke(response: BaseResponse<AddressObject>): AddressObject {
        return address
    }
}

/*
 * Turns the list of notification responses back into the address given to the constructor. A
 * stream of notification sends for that address therefore ends by emitting the address itself.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.Notification

internal class UploadAddressResult(private val address: AddressObject) :  (List<BaseResponse<Notification>>) -> AddressObject{
        override fun invoke(it: List<BaseResponse<Notification>>): AddressObject {
                return address
        }
}

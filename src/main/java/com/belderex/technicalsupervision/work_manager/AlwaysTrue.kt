/*
 * Ignores the address list, empty or not, and returns a Single that always succeeds with true.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject
import io.reactivex.Single
import io.reactivex.SingleSource

internal object AlwaysTrue : (List<AddressObject>) -> SingleSource<Boolean> {
    override fun invoke(it: List<AddressObject>): SingleSource<Boolean> {
        return Single.just(true)
    }
}

/*
 * Ignores its argument and saves the address captured at construction with needUpload cleared. It
 * also sets the worker's upload flag and returns that same address.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AddressObject

internal class SaveAddress(
    private val address: AddressObject,
    private val worker: UploadWorker
) : (AddressObject) -> AddressObject {
    override fun invoke(it: AddressObject): AddressObject {
        address.needUpload = false
        worker.wasUploadSomething = true
        worker.database.addressDao().updateAddress(address)
        return address
    }
}

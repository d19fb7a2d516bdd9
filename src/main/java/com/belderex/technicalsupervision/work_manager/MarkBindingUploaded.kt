/*
 * Handles a BindingObjectSystem response by clearing the binding's upload flag, raising the
 * worker's flag and storing the binding.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindingObjectSystem

internal class MarkBindingUploaded constructor(
    private val binding: BindingObjectSystem,
    private val worker: UploadWorker
) : (BaseResponse<BindingObjectSystem>) -> Boolean {
    override fun invoke(success: BaseResponse<BindingObjectSystem>): Boolean {
        binding.run {
            upload = false
            worker.wasUploadSomething = true
            // The update call's result is not used, so true is returned whenever updateBinding
            // returns normally.
            worker.database.sppDao().updateBinding(binding)
            return true
        }
    }
}

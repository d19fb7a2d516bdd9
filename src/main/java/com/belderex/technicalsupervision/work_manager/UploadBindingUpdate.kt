/*
 * Called with the server response to a binding send, which it never reads; it clears the binding's
 * upload flag, sets the worker's wasUploadSomething, and returns the DAO update's result.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindObjectTechnology

class UploadBindingUpdate(private val binding: BindObjectTechnology, private val worker: UploadWorker): (BaseResponse<BindObjectTechnology>) -> Boolean {
    override fun invoke(it: BaseResponse<BindObjectTechnology>): Boolean {
        binding.upload = false
        worker.wasUploadSomething = true
        return worker.database.objectTechnologyDao().updateBindObjectTech(arrayListOf(binding))
    }
}

/*
 * After one binding is sent, clears its local upload flag and stores it through the
 * object-technology DAO, returning that DAO call's Boolean.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindObjectTechnology

internal class UploadBindingHandler(private val binding: BindObjectTechnology, private val presenter: SynchronizePresenterNew) :  (BaseResponse<BindObjectTechnology>) -> Boolean {
        override fun invoke(it: BaseResponse<BindObjectTechnology>): Boolean {
            // The response is not read; reaching this map step is what marks the binding as sent.
            binding.upload = false
            return presenter.database.objectTechnologyDao().updateBindObjectTech(arrayListOf(binding))
        }
}

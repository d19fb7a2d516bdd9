/*
 * Once the server answers a binding's percent upload, clears the binding's upload flag and stores
 * it through sppDao.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.BindingObjectSystem

class MarkBindingUploaded(private val binding: BindingObjectSystem,
                          private val presenter: SynchronizePresenterNew):
        (BaseResponse<BindingObjectSystem>) -> Boolean{

    override fun invoke(response: BaseResponse<BindingObjectSystem>): Boolean {
        binding.upload = false
        val dao = presenter.database.sppDao()
        dao.updateBinding(binding)
        // The result is true whatever updateBinding does, unless it throws, so a false value never
        // reaches the stream from here.
        return true
    }
}

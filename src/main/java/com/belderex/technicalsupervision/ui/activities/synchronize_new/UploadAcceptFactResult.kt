/*
 * On a server reply to an accept fact upload, marks the local record as not pending upload and
 * deleted, then saves it.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.BaseResponse

class UploadAcceptFactResult(
    private val acceptfact: AcceptFact,
    private val spn: SynchronizePresenterNew
) : (BaseResponse<AcceptFact>) -> Boolean{
    /**
     * The reply body is not read; only its arrival triggers the update, and the DAO's boolean is
     * returned.
     */
    override fun invoke(it: BaseResponse<AcceptFact>): Boolean {
        acceptfact.upload = false
        acceptfact.deleted = true
        return spn.database.acceptFactDao()
            .updateAcceptFactList(arrayListOf(acceptfact))
    }
}

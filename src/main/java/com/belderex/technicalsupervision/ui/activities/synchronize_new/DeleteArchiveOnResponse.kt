/*
 * Runs when the delete endpoint answers and removes the local archive data keyed by the archive's
 * objectSystemId, not by any value in the response.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BaseResponse

class DeleteArchiveOnResponse(
    private val presenter: SynchronizePresenterNew,
    private val archive: Archive
) :
    (BaseResponse<Archive>) -> Unit {

    override fun invoke(response: BaseResponse<Archive>) {
        // The response argument is never read, so the deletion happens for any response that
        // reaches map.
        presenter.database.appDao().deleteArchiveForId(archive.objectSystemId)
    }
}

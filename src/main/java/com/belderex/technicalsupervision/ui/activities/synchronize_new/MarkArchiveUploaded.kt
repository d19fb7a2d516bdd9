/*
 * After the server accepts an archive, clears its upload flag and saves it through appDao.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BaseResponse

class MarkArchiveUploaded(
    private val archive: Archive,
    private val presenter: SynchronizePresenterNew
) :
    (BaseResponse<Archive>) -> Boolean {

    override fun invoke(response: BaseResponse<Archive>): Boolean {
        archive.upload = false
        val dao = presenter.database.appDao()
        // updateArchive takes a list, so the archive is wrapped in a one-element list, and its
        // Boolean result becomes the stream's value.
        return dao.updateArchive(arrayListOf(archive))
    }
}

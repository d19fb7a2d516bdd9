/*
 * Handles one downloaded photo. It queues a main-thread update showing the photo's fileData, and
 * writes the body under that name if it stays within FILE_PATH. It then inserts the PhotoCheck
 * through the photo DAO and returns it.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody
import java.io.File

private class LoadPsdPresenterLoadDeletedPhoto41(private val photoCheck: PhotoCheck, private val presenter: LoadPsdPresenter) :
        (ResponseBody) -> PhotoCheck {

    override fun invoke(resp: ResponseBody): PhotoCheck {
        runOnMainLooper(LoadPsdPresenterLoadDeletedPhoto411(presenter, photoCheck))
        if (isInsideFileDir(photoCheck.fileData)) {
            resp.writeResponseBodyToDisk(photoCheck.fileData)
        }
        // The insert's return value is discarded by let, and the original photoCheck object is
        // returned instead.
        return presenter.database
                .photoCheckDao()
                .insertPhotoCheck(photoCheck)
                .let { photoCheck }
    }

    private fun isInsideFileDir(name: String?): Boolean {
        // A null name returns true. Otherwise the name must canonically resolve to a path below
        // the FILE_PATH directory, so a name such as "../p.jpg" is rejected.
        if (name == null) return true
        val base = File(FILE_PATH.path).canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }
}

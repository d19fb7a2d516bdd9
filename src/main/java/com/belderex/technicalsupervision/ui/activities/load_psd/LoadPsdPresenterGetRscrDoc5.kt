/*
 * Handles a downloaded RskrDoc response. The extension comes from the Content-Type MIME type, the
 * body is written under rskr_doc/, and only after a successful write are localPath stored and the
 * row inserted.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import android.webkit.MimeTypeMap
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody
import retrofit2.Response

private class LoadPsdPresenterGetRscrDoc5(private val item: RskrDoc, private val presenter: LoadPsdPresenter) :
        (Response<ResponseBody>) -> RskrDoc {

    override fun invoke(response: Response<ResponseBody>): RskrDoc {
        val filename = response.headers().get("Content-Type")
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val type = mimeTypeMap.getExtensionFromMimeType(filename?.substringBefore(';')?.trim())
        // For example, "image/jpeg;q=1" is trimmed to "image/jpeg", which maps to "jpg" and gives
        // ".jpg". An unknown type gives no suffix, and the file is named by the id alone.
        val suffix = if (type != null) "." + type else ""
        // The relative name passed to the writer and the stored localPath are built from the same
        // id and suffix.
        if (response.body()?.writeResponseBodyToDisk("rskr_doc/" + item.id + suffix) == true) {
            item.localPath = FILE_PATH.path + "/rskr_doc/" + item.id + suffix
            presenter.database.appDao().insertRskrDoc(item)
        }
        return item
    }
}

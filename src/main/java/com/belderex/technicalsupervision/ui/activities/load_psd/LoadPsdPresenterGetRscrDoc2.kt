/*
 * Saves one downloaded RskrDoc file and records it in the database. It takes a file extension from
 * the response's Content-Type header and writes the body to rskr_doc/<id><suffix>. Only when that
 * write reports success does it set localPath and insert the item through the presenter's DAO.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import android.webkit.MimeTypeMap
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody
import retrofit2.Response

private class LoadPsdPresenterGetRscrDoc2(private val item: RskrDoc, private val presenter: LoadPsdPresenter) :
        (Response<ResponseBody>) -> RskrDoc {

    override fun invoke(response: Response<ResponseBody>): RskrDoc {
        val filename = response.headers().get("Content-Type")
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Parameters after ';' are cut off before the lookup, so "application/pdf; charset=binary"
        // is looked up as "application/pdf" and gives "pdf".
        val type = mimeTypeMap.getExtensionFromMimeType(filename?.substringBefore(';')?.trim())
        // If MimeTypeMap knows no extension for the header, the file is saved without an extension.
        val suffix = if (type != null) ".$type" else ""
        // A null body gives null, and a failed write gives false, so neither sets localPath or
        // runs the insert. The same item is returned in every case.
        if (response.body()?.writeResponseBodyToDisk("rskr_doc/" + item.id + suffix) == true) {
            item.localPath = FILE_PATH.path + "/rskr_doc/" + item.id + suffix
            presenter.database.appDao().insertRskrDoc(item)
        }
        return item
    }
}

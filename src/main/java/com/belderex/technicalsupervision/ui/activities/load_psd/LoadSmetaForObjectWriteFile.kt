/*
 * Writes a downloaded response body to the file path built from the Smeta's dirUrl and fileUrl,
 * then returns the same Smeta.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

class LoadSmetaForObjectWriteFile(private val doc: Smeta) : (ResponseBody) -> Smeta {

    override fun invoke(body: ResponseBody): Smeta {
        // The two parts are joined with one slash, so dirUrl "a" and fileUrl "b.xls" give
        // "a/b.xls".
        val fileName = "${doc.dirUrl}/${doc.fileUrl}"
        body.writeResponseBodyToDisk(fileName)
        return doc
    }
}

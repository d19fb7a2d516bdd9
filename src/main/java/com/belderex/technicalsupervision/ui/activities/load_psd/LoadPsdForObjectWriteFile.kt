/*
 * Writes a downloaded response body to the file path built from the Psd's dirUrl and fileUrl, then
 * returns the same Psd.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

class LoadPsdForObjectWriteFile(private val doc: Psd) : (ResponseBody) -> Psd {

    override fun invoke(body: ResponseBody): Psd {
        // The two parts are joined with one slash, so dirUrl "a" and fileUrl "b.pdf" give
        // "a/b.pdf".
        val fileName = "${doc.dirUrl}/${doc.fileUrl}"
        body.writeResponseBodyToDisk(fileName)
        return doc
    }
}

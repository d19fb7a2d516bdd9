/*
 * Writes a downloaded response body to disk at the path held in the document's fileData, then
 * returns the same FlatDoc.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

class LoadFlatForObjectWriteFile(private val doc: FlatDoc) : (ResponseBody) -> FlatDoc {

    override fun invoke(body: ResponseBody): FlatDoc {
        // The fileData value is used directly as the target path, with no directory prefix added.
        val fileName = doc.fileData
        body.writeResponseBodyToDisk(fileName)
        return doc
    }
}

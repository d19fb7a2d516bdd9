/*
 * Passes a response body and the document's fileData to writeResponseBodyToDisk and returns that
 * extension's Boolean result unchanged.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk

import okhttp3.ResponseBody

/** Запись в файл на диск */
class DownloadFileToDisk(private val doc: FlatDoc) : (ResponseBody) -> Boolean {
    override fun invoke(body: ResponseBody): Boolean {
        return body.writeResponseBodyToDisk(doc.fileData)
    }
}

/*
 * Writes a downloaded response body to disk under the document's title and returns the same
 * ArchiveDocumentation. A non-null title is written only if it resolves inside FILE_PATH; the
 * write's result is ignored.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody
import java.io.File

private class LoadPsdPresenterLoadArchiveDocumentation22(private val doc: ArchiveDocumentation) :
        (ResponseBody) -> ArchiveDocumentation {

    override fun invoke(response: ResponseBody): ArchiveDocumentation {
        if (isInsideFileDir(doc.title)) {
            response.writeResponseBodyToDisk(doc.title)
        }
        return doc
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. For example, "a/b.pdf"
     * passes, while "../x" resolves outside the base and fails. A null name returns true.
     */
    private fun isInsideFileDir(name: String?): Boolean {
        if (name == null) return true
        val base = File(FILE_PATH.path).canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }
}

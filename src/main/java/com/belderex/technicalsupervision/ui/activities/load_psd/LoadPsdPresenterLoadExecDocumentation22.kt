/*
 * Writes a downloaded body to a file named by the ExecDocumentation's title and returns that same
 * document. A non-null title that resolves outside FILE_PATH is skipped, and the write's result is
 * not checked.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody
import java.io.File

private class LoadPsdPresenterLoadExecDocumentation22(private val doc: ExecDocumentation) :
        (ResponseBody) -> ExecDocumentation {

    override fun invoke(response: ResponseBody): ExecDocumentation {
        if (isInsideFileDir(doc.title)) {
            response.writeResponseBodyToDisk(doc.title)
        }
        return doc
    }

    /**
     * Both paths are canonicalized, then checked with a separator-terminated prefix, so
     * "docs/x.pdf" passes and "../x.pdf" does not.
     */
    private fun isInsideFileDir(name: String?): Boolean {
        if (name == null) return true
        val base = File(FILE_PATH.path).canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }
}

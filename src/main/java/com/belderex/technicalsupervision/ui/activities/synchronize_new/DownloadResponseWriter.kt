/*
 * Writes a downloaded response body to the file held by a shared FileResponse ref and returns that
 * same FileResponse, posting a message to the main thread before the write and another after it.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

internal class DownloadResponseWriter(private val response: Ref.ObjectRef<FileResponse>,
                                      private val presenter: SynchronizePresenterNew) : (ResponseBody) -> FileResponse {

    override fun invoke(body: ResponseBody): FileResponse {
        runOnMainLooper(DownloadFileDownloadedLoading(presenter))
        // The "saved" message below is posted only after writeResponseBodyToDisk returns.
        body.writeResponseBodyToDisk(response.element.fileData)
        runOnMainLooper(DownloadFileSavedLoading(presenter))
        // The returned object is the one in the ref, so the caller and this writer share it.
        return response.element
    }
}

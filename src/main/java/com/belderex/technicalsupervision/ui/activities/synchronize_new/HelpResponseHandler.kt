/*
 * Saves a downloaded help file by naming it from a fixed prefix plus the response's extension,
 * storing the full path in local storage, and then writing the body to disk and returning that
 * result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.ext.net.extensionFromDownloadFile
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody
import retrofit2.Response

internal class HelpResponseHandler(private val presenter: SynchronizePresenterNew) : (Response<ResponseBody>) -> Boolean {

    override fun invoke(it: Response<ResponseBody>): Boolean {
        val fileName = "2.1.0" + it.extensionFromDownloadFile
        presenter.localStorage.videoHelpPath = "${FILE_PATH.path}/$fileName"
        // Retrofit gives a null body for unsuccessful responses, so this throws, and the path has
        // already been saved.
        val body = it.body()!!
        return body.writeResponseBodyToDisk(fileName)
    }
}

/*
 * Saves a downloaded body for a Psd and returns the same Psd object, now modified.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.ext.runOnMainLooper
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

class LoadPsdDataSaveFile(private val doc: Psd, private val presenter: LoadPsdPresenter) : (ResponseBody) -> Psd {

    override fun invoke(body: ResponseBody): Psd {
        // The objectId becomes null when preferences hold no current object.
        doc.objectId = presenter.preferences.object_?.id
        // The display of the file URL is handed to runOnMainLooper before the write starts.
        runOnMainLooper (LoadPsdDataShowFileUrl(doc, presenter))
        // With a null fileUrl nothing is written, but the Psd is still returned.
        doc.fileUrl?.let { body.writeResponseBodyToDisk(it) }
        return doc
    }
}

/*
 * Stamps a Smeta with the current object id, then writes the downloaded body under dirUrl/fileUrl
 * and returns it.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

class LoadSmetaDataSaveFile(private val smeta: Smeta, private val presenter: LoadPsdPresenter) : (ResponseBody) -> Smeta {

    override fun invoke(body: ResponseBody): Smeta {
        // The objectId becomes null when preferences hold no current object.
        smeta.objectId = presenter.preferences.object_?.id
        // Unlike the Psd saver, this write happens even when fileUrl is null.
        val fileName = "${smeta.dirUrl}/${smeta.fileUrl}"
        body.writeResponseBodyToDisk(fileName)
        return smeta
    }
}

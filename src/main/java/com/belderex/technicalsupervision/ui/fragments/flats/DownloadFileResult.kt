/*
 * Ignores the Boolean it receives and returns the document given at construction, whatever that
 * flag is.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.FlatDoc

/** Загруженный документ возвращаю */
class DownloadFileResult(private val doc: FlatDoc) : (Boolean) -> FlatDoc {
    override fun invoke(it: Boolean): FlatDoc {
        return doc
    }
}

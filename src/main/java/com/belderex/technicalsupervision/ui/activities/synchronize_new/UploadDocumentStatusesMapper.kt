/*
 * Returns the document status list unchanged, typed as an Iterable so its items can be taken one
 * by one.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.DocumentStatus

object UploadDocumentStatusesMapper : (List<DocumentStatus>) -> Iterable<DocumentStatus>{
    override fun invoke(it: List<DocumentStatus>): Iterable<DocumentStatus> {
        return it
    }
}

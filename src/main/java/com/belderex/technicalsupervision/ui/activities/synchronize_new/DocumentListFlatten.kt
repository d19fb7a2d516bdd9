/*
 * Returns the given document list unchanged, typed as an Iterable, as a reusable function object
 * that makes no new list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.LocalFlatDocuments

internal object DocumentListFlatten : (List<LocalFlatDocuments>) -> Iterable<LocalFlatDocuments> {
    override fun invoke(documents: List<LocalFlatDocuments>): Iterable<LocalFlatDocuments> {
        return documents
    }
}

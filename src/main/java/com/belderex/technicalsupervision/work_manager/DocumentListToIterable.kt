/*
 * Returns the same document list unchanged, only retyped as an Iterable; no copy is made.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.LocalFlatDocuments

internal object DocumentListToIterable : (List<LocalFlatDocuments>) -> Iterable<LocalFlatDocuments> {
    override fun invoke(it: List<LocalFlatDocuments>): Iterable<LocalFlatDocuments> {
        return it
    }
}

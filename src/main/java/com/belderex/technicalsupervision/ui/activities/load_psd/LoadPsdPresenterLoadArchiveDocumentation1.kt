/*
 * Exposes an ArrayList of ArchiveDocumentation as an Iterable of its elements. It returns the very
 * same list instance, so nothing is copied, filtered or reordered.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.ArchiveDocumentation

private object LoadPsdPresenterLoadArchiveDocumentation1 : (ArrayList<ArchiveDocumentation>) ->
Iterable<ArchiveDocumentation> {
    override fun invoke(data: ArrayList<ArchiveDocumentation>): Iterable<ArchiveDocumentation> {
        return data
    }
}

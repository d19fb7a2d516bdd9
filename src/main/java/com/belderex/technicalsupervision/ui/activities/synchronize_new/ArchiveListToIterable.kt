/*
 * Returns the same list object typed as an Iterable, without copying, so later changes to the list
 * show through.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Archive

object ArchiveListToIterable : (List<Archive>) -> Iterable<Archive> {
    override fun invoke(archives: List<Archive>): Iterable<Archive> {
        return archives
    }
}

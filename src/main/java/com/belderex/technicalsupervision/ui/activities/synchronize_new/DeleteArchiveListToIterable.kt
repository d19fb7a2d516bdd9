/*
 * Returns the given archive list unchanged as an Iterable; the same object is passed on, not a
 * copy.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Archive

object DeleteArchiveListToIterable : (List<Archive>) -> Iterable<Archive> {
    override fun invoke(archives: List<Archive>): Iterable<Archive> {
        return archives
    }
}

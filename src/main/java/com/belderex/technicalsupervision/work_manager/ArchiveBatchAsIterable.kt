/*
 * Returns the given list of Archive records as an Iterable, the same instance, unchanged.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.Archive

private object ArchiveBatchAsIterable : (List<Archive>) -> Iterable<Archive> {
    override fun invoke(archives: List<Archive>): Iterable<Archive> {
        return archives
    }
}

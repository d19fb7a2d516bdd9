/*
 * Exposes a list of Archive records as an Iterable by returning that very list.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.Archive

private object ArchivesAsIterable : (List<Archive>) -> Iterable<Archive> {
    override fun invoke(archives: List<Archive>): Iterable<Archive> {
        return archives
    }
}

/*
 * Returns a list of DocumentStatus records as an Iterable, the same instance, without copying or
 * filtering it.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.DocumentStatus

private object DocumentStatusesAsIterable : (List<DocumentStatus>) -> Iterable<DocumentStatus> {
    override fun invoke(documentStatuses: List<DocumentStatus>): Iterable<DocumentStatus> {
        return documentStatuses
    }
}

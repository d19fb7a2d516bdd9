/*
 * Returns the given system status list unchanged, typed as an Iterable, as a reusable function
 * object that makes no new list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.SystemStatus

internal object SystemStatusListFlatten : (List<SystemStatus>) -> Iterable<SystemStatus> {
    override fun invoke(statuses: List<SystemStatus>): Iterable<SystemStatus> {
        return statuses
    }
}

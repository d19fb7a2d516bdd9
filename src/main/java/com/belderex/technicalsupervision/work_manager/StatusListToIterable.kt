/*
 * Returns the same system status list unchanged, only retyped as an Iterable; no copy is made.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.SystemStatus

internal object StatusListToIterable : (List<SystemStatus>) -> Iterable<SystemStatus> {
    override fun invoke(it: List<SystemStatus>): Iterable<SystemStatus> {
        return it
    }
}

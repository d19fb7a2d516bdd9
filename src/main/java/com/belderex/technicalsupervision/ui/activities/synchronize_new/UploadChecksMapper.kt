/*
 * Returns the given list of checks unchanged, typed as an Iterable of Check.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Check

object UploadChecksMapper : (List<Check>) -> Iterable<Check>{
    override fun invoke(it: List<Check>): Iterable<Check> {
        return it
    }

}

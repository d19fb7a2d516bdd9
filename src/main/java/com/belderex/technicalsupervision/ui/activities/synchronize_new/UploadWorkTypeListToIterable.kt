/*
 * Returns the work type list itself as an Iterable, so the list can be handed on as separate
 * elements.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.WorkTypeOnObject

internal object UploadWorkTypeListToIterable : (List<WorkTypeOnObject>) -> Iterable<WorkTypeOnObject> {
        override fun invoke(it: List<WorkTypeOnObject>): Iterable<WorkTypeOnObject> {
            return it
        }
}

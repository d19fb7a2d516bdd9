/*
 * Hands back the work type list itself as an Iterable, letting each work type be processed
 * separately.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.WorkTypeOnObject

object UploadWorkTypesFlatten: (List<WorkTypeOnObject>) -> Iterable<WorkTypeOnObject> {
    override fun invoke(it: List<WorkTypeOnObject>): Iterable<WorkTypeOnObject> = it
}

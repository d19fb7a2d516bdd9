/*
 * Handles the reply to a work type send without reading it: clears the upload flag, sets the
 * worker's wasUploadSomething, and saves the object.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.WorkTypeOnObject

class UploadWorkTypeUpdate(private val workType: WorkTypeOnObject, private val worker: UploadWorker): (BaseResponse<WorkTypeOnObject>) -> Boolean {
    override fun invoke(it: BaseResponse<WorkTypeOnObject>): Boolean {
        workType.upload = false
        worker.wasUploadSomething = true
        // Unlike the binding and photo steps, this DAO call takes the object itself, not a
        // one-element list.
        return worker.database.worktypesDao().updateWorkTypeOnObject(workType)
    }
}

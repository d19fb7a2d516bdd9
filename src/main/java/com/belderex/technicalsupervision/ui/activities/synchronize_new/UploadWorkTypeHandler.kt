/*
 * After one work type is sent, clears its upload flag and updates it through worktypesDao,
 * returning the DAO's Boolean.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.WorkTypeOnObject

internal class UploadWorkTypeHandler(private val workType: WorkTypeOnObject, private val presenter: SynchronizePresenterNew) :  (BaseResponse<WorkTypeOnObject>) -> Boolean{
        override fun invoke(it: BaseResponse<WorkTypeOnObject>): Boolean {
            // Unlike the binding and photo handlers, this passes the single object to the DAO
            // instead of a one-item list.
            workType.upload = false
            return presenter.database.worktypesDao().updateWorkTypeOnObject(workType)
        }
}

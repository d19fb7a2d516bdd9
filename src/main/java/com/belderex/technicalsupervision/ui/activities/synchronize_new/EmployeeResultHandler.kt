/*
 * Handles one page of employee results: it posts the users loading label to the main thread,
 * writes the reported total into recordCount and bumps page, both boxes shared with the caller,
 * then returns the DAO update result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Employee
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class EmployeeResultHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<Employee>) -> Boolean {

    override fun invoke(it: BaseListResponse<Employee>): Boolean {
        runOnMainLooper(EmployeeLoadingAction(presenter))
        // A null dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateEmployee(it.data)
    }
}

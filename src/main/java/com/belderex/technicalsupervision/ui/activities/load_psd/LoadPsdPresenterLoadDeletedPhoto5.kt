/*
 * Clears the deletePhoto flag on every CheckResult and WorkTypeOnObject it holds and saves both
 * lists through their DAOs. The Boolean it returns is the result of the work-type update.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.CheckResult
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.WorkTypeOnObject

private class LoadPsdPresenterLoadDeletedPhoto5(
        private val list: ArrayList<CheckResult>,
        private val worktypes: ArrayList<WorkTypeOnObject>,
        private val presenter: LoadPsdPresenter
) : (List<PhotoCheck>) -> Boolean {
    override fun invoke(photos: List<PhotoCheck>): Boolean {
        list.forEach {
            it.deletePhoto = false
        }
        worktypes.forEach {
            it.deletePhoto = false
        }
        // Check results are saved first, and the result of that update is not used. Empty lists
        // still reach both DAO calls.
        presenter.database
                .checkResultDao()
                .updateCheckResult(list)
        return presenter.database
                .worktypesDao()
                .updateWorkTypesOnObject(worktypes)
    }
}

/*
 * Saves a changed work type on object through the presenter's database, but only when the
 * presenter is not in archive mode.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.WorkTypeOnObject

internal class ArchiveGuardedWorkTypeUpdater(
    private val presenter: WorkAcceptancePresenter
) : Function1<WorkTypeOnObject, Unit> {
    override fun invoke(it: WorkTypeOnObject) {
        // A null isArchive counts as not archived, so the update still runs.
        if (presenter.isArchive != true)
            presenter.database.worktypesDao().updateWorkTypeOnObject(it)
    }
}

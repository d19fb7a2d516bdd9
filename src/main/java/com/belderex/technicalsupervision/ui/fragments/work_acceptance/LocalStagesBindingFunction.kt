/*
 * Takes the first binding whose inactive flag is not true, stores its technology id in a shared
 * IntRef, then loads work types on object for the current system binding from the local database.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref

internal class LocalStagesBindingFunction(
    private val activeBindingId: Ref.IntRef,
    private val presenter: WorkAcceptancePresenter
) : Function1<List<BindObjectTechnology>, SingleSource<out List<WorkTypeOnObject>>> {
    override fun invoke(it: List<BindObjectTechnology>): SingleSource<out List<WorkTypeOnObject>> {
        val bindingObjectTechnology = it.firstOrNull { it.inactive != true }
        // No active binding, or a null technology id, stores 0.
        activeBindingId.element = bindingObjectTechnology?.technologyId ?: 0
        // The query uses the current system binding id from preferences, 0 when absent.
        return presenter.database.worktypesDao()
            .getWorkTypesOnObjectForBinding(presenter.preferences.currentSystemBinding?.id ?: 0)
    }
}

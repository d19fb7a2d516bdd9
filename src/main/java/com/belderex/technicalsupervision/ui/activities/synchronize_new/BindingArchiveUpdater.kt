/*
 * Sets the binding's downloadArchive flag when its archive work-type list has entries, then saves
 * the binding and returns it.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.WorkTypeOnObjectArchive

class BindingArchiveUpdater(private val system: BindingObjectSystem,
                            private val presenter: SynchronizePresenterNew) : (List<WorkTypeOnObjectArchive>)->BindingObjectSystem {
    override fun invoke(list: List<WorkTypeOnObjectArchive>): BindingObjectSystem {
        // An empty list leaves downloadArchive as it was; this code never resets the flag to
        // false.
        if (list.isNotEmpty()) {
            system.downloadArchive = true
        }

        presenter.database.sppDao().updateBinding(system)
        return system
    }
}

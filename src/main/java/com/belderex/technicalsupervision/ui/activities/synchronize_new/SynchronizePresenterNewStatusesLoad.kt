/*
 * Replaces the contents of the presenter's statuses collection with the given list, clearing
 * before adding, and returns the Boolean from addAll.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.StatusObject

internal class SynchronizePresenterNewStatusesLoad(private val presenter: SynchronizePresenterNew) :
    Function1<List<StatusObject>, Boolean> {
    override fun invoke(it: List<StatusObject>) = presenter.run {
        statuses.clear()
        statuses.addAll(it)
    }
}

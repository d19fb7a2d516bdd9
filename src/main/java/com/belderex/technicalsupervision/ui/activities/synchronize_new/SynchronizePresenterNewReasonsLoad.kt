/*
 * Replaces the contents of the presenter's reasons collection with the given list, clearing before
 * adding, and returns the Boolean from addAll.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.CauseOfFailureObject

internal class SynchronizePresenterNewReasonsLoad(private val presenter: SynchronizePresenterNew) :
    Function1<List<CauseOfFailureObject>, Boolean> {
    override fun invoke(it: List<CauseOfFailureObject>) = presenter.run {
        reasons.clear()
        reasons.addAll(it)
    }
}

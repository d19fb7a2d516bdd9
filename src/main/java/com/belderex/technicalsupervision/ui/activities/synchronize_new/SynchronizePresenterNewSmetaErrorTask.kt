/*
 * Task that holds a throwable and passes it to the presenter's onError when invoked.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import kotlin.Unit

internal class SynchronizePresenterNewSmetaErrorTask(
    private val presenter: SynchronizePresenterNew,
    private val throwable: Throwable
) : Function0<Unit> {
    override fun invoke() {
        presenter.onError(throwable)
    }
}

/*
 * Task that sets the main loading text of the presenter's view to the message captured at
 * construction.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import kotlin.Unit

internal class SynchronizePresenterNewLoadingMessageTask(
    private val presenter: SynchronizePresenterNew,
    private val message: String
) : Function0<Unit> {
    override fun invoke() {
        presenter.viewState.showLoadingString(message)
    }
}

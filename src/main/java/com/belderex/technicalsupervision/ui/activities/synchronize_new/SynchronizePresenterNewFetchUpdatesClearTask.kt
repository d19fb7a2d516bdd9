/*
 * Callback that passes an empty string to the secondary loading text of the presenter's view when
 * invoked.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import kotlin.Unit

internal class SynchronizePresenterNewFetchUpdatesClearTask(private val presenter: SynchronizePresenterNew) :
    Function0<Unit> {
    override fun invoke() {
        presenter.viewState.showSecondaryLoadingString("")
    }
}

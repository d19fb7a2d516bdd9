/*
 * Callback that sets the secondary loading text of the presenter's view to a fixed message when
 * invoked.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import kotlin.Unit

internal class SynchronizePresenterNewFetchUpdatesLoadingTask(private val presenter: SynchronizePresenterNew) :
    Function0<Unit> {
    override fun invoke() {
        // The message is a literal written with Unicode escapes.
        presenter.viewState.showSecondaryLoadingString("\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438 \u043e \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0430\u0445")
    }
}

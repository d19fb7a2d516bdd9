/*
 * Shows the indicators stage loading string on the presenter's view state when run on the main
 * looper.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType

internal class IndicatorStageLoadingAction(private val presenter: SynchronizePresenterNew) : () -> Unit {
    override fun invoke() = presenter.viewState.showLoadingString(RequestType.INDICATORS_STAGE.stringId)
}

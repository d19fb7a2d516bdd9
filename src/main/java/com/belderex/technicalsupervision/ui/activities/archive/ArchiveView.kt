/*
 * Contract through which the presenter updates the archive screen. Each method uses
 * `AddToEndSingleStrategy`, so only the latest call per command tag is kept for replay to a view
 * that attaches later.
 */
package com.belderex.technicalsupervision.ui.activities.archive

import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ArchiveView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStatus(status: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(string: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSecondaryLoadingString(string: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSecondaryLoadingString(string: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSyncState(isFinished: Boolean, isSuccess: Boolean = false, errorText: String?)
}

/*
 * Declares the calls a presenter makes on the synchronization screen: loading texts, the sync
 * result, the error list, timings, closing and a new-version prompt. The strategy on each method
 * tells Moxy's view state how to handle the call. It either keeps the latest call and replays it
 * to a view that attaches later, or delivers the call only once.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SynchronizeView : BaseView {

    /**
     * The three showLoadingString overloads share one tag, so the latest of them replaces any
     * earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(string: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int, param: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSyncState(isFinished: Boolean, isSuccess: Boolean = false, errorText: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTime(time: String?, requestType: RequestType?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimeStart(time: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimeEnd(time: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSecondaryLoadingString(string: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSecondaryLoadingString(string: Int)

    /**
     * Delivered once, so a view that attaches later is not closed again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNewVersionDialog()
}

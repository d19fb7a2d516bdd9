/*
 * Declares the calls a presenter makes on this screen: loading and sync texts, request times and
 * errors, plus one-shot results such as closing, saving or a failure. The annotations decide, call
 * by call, whether the call is kept and replayed to a view that attaches later or is run only
 * once.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation inherit this strategy, so only the newest call of each kind
 * stays queued for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RskrView : BaseView {
    fun showLoadingString(stringId: Int)
    fun showLoadingString(string: String)
    fun showLoadingString(stringId: Int, param: String)
    /**
     * isSuccess defaults to false, so showSyncState(true, errorText = null) reports a finished
     * sync that failed. errorText has no default.
     */
    fun showSyncState(isFinished: Boolean, isSuccess: Boolean = false,
                      errorText: String?
    )

    fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>)
    fun showTime(time: String, requestType: RequestType)
    fun showTimeStart(time: String)
    fun showTimeEnd(time: String)
    fun showSecondaryLoadingString(string: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRskrStatusList(hm: Map<Int, List<RSKRGroup>>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateComplete(rskrGroup: RSKRGroup)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun saveDataSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkHostComplete()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun error()
}

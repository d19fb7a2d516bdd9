/*
 * Declares the calls available on the synchronisation screen's view, adding them to BaseView. The
 * interface-level annotation makes AddToEndSingleStrategy the default, and close and
 * showNewVersionDialog override it with OneExecutionStateStrategy, matching
 * SynchronizeViewNew$$State.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SynchronizeViewNew : BaseView {

    fun showLoadingString(stringId: Int)

    fun showLoadingString(string: String)

    fun showLoadingString(stringId: Int, param: String)

    /**
     * isSuccess defaults to false, so showSyncState(true, errorText = text) reports a finished run
     * with isSuccess false.
     */
    fun showSyncState(isFinished: Boolean, isSuccess: Boolean = false, errorText: String)

    fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>)

    fun showTime(time: String, requestType: RequestType)

    fun showTimeStart(time: String)

    fun showTimeEnd(time: String)

    fun showSecondaryLoadingString(string: String)

    fun showSecondaryLoadingString(string: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun close()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNewVersionDialog()

}

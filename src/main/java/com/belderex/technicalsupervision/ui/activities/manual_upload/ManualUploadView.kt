/*
 * Declares the commands a presenter can send to the manual upload screen: loading text, the sync
 * result, the list of failed sync items, and the start and end times. Each method carries Moxy's
 * AddToEndSingleStrategy, so the view state keeps the latest call of each kind and replays it to a
 * view that attaches later.
 */
package com.belderex.technicalsupervision.ui.activities.manual_upload

import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ManualUploadView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(string: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int, param: String)

    /**
     * isSuccess defaults to false, so callers may leave it out. Overrides cannot redeclare this
     * default and inherit it from here.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSyncState(isFinished: Boolean, isSuccess: Boolean = false, errorText: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTime(time: String, requestType: RequestType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimeStart(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTimeEnd(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSecondaryLoadingString(string: String)
}

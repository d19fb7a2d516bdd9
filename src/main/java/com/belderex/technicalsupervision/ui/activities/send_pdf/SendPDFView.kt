/*
 * Declares the Moxy view contract implemented by SendPDFView$$State, adding loading text, sync
 * status and a save-success signal to BaseView, each annotation choosing how that call is queued.
 */
package com.belderex.technicalsupervision.ui.activities.send_pdf

import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SendPDFView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoadingString(string: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoadingString(stringId: Int, param: String?)

    /**
     * Because isSuccess has a default but errorText after it does not, a caller omits isSuccess
     * only by naming errorText: showSyncState(true, errorText = null) passes isSuccess false.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showSyncState(isFinished: Boolean,
                             isSuccess: Boolean = false,
                             errorText: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showSyncErrorsDialogState(errorSyncInfoList: List<SyncInfo>?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun saveDataSuccess()
}

/*
 * Declares the calls a Moxy presenter makes on the load_psd view: errors, an empty result, loading
 * text, sync outcome and two dialogs. The interface-level AddToEndSingleStrategy applies to every
 * method here.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoadPsdView : BaseView{
    fun showError(s: String)
    fun emptyPsd()
    fun showLoadingString(file: String?)
    /**
     * A call that passes only isFinished reports isSuccess as false.
     */
    fun showSyncState(isFinished: Boolean, isSuccess: Boolean = false)
    fun showSyncErrorsDialogState(errorSyncInfoList: MutableList<SyncInfo>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyFilesDialog()

    fun checkUrlSuccess()
}

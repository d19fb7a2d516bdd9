/*
 * Declares the commands the location-loading screen accepts from its presenter. The
 * interface-level AddToEndSingleStrategy applies to every method without its own annotation.
 */
package com.belderex.technicalsupervision.ui.activities.load_location

import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoadLocationView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDialog()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateComplete()
    fun showLoadingString(file: String)
    /**
     * isSuccess defaults to false when only isFinished is given.
     */
    fun showSyncState(isFinished: Boolean, isSuccess : Boolean = false)
    fun showSyncErrorsDialogState(errorSyncInfoList : List<SyncInfo>)
    fun emptyPsd()
    fun showError(s: String)
}

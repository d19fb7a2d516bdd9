/*
 * Handles one fetched page of measurements. It shows the measurement loading label through
 * runOnMainLooper, stores the total count from the response, and advances the page counter. It
 * then saves the page's data and returns what updateMeasurement returns.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

internal class FetchMeasurmentsResult(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<Measurement>, Boolean> {

    override fun invoke(it: BaseListResponse<Measurement>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.MEASUREMENT.stringId) }
        // The IntRef boxes are shared with the caller, so it sees these writes after each page. A
        // null dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateMeasurement(it.data)
    }
}

/*
 * Handles one fetched page of causes of failure. It shows the matching loading label through
 * runOnMainLooper, stores the total count from the response, and advances the page counter. It
 * then saves the page and returns the result of updateCauseOfFailureList.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

internal class FetchReasonsResult(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<CauseOfFailureObject>, Boolean> {

    override fun invoke(it: BaseListResponse<CauseOfFailureObject>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.CAUSES_OF_FAILURE.stringId) }
        // recordCount and page are IntRef boxes shared with the caller, so it reads these values
        // after each page. A null dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateCauseOfFailureList(it.data)
    }
}

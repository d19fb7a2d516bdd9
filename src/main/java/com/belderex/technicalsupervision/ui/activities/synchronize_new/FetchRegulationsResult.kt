/*
 * Handles one fetched page of documents. It shows the documents loading label through
 * runOnMainLooper, stores the total count from the response, and advances the page counter. It
 * saves the page through updateDocuments and returns the same list so later steps can work on each
 * file.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.ext.runOnMainLooper

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class FetchRegulationsResult(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<FileResponse>, ArrayList<FileResponse>> {

    override fun invoke(it: BaseListResponse<FileResponse>): ArrayList<FileResponse> {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.DOCUMENTS.stringId) }
        // Both IntRef boxes are shared with the caller. A null dataCount is stored as 0.
        recordCount.element = it.dataCount ?: 0
        page.element++
        presenter.database.appDao().updateDocuments(it.data)
        // Requires data to be non-null. The updateDocuments result is ignored.
        return it.data!!
    }
}

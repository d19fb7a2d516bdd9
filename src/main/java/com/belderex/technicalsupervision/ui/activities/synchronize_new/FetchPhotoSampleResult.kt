/*
 * Handles one fetched page of photo metadata. It stores the total count from the response,
 * advances the shared page counter, saves the page through updatePhoto and returns the same list
 * for per-photo processing. Unlike the other result handlers, it shows no loading label.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Photo

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class FetchPhotoSampleResult(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : Function1<BaseListResponse<Photo>, ArrayList<Photo>> {

    override fun invoke(it: BaseListResponse<Photo>): ArrayList<Photo> {
        recordCount.element = it.dataCount ?: 0
        page.element++
        presenter.database.appDao().updatePhoto(it.data)
        // Requires data to be non-null. The updatePhoto result is ignored.
        return it.data!!
    }
}

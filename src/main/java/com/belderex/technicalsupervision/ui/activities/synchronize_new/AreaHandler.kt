/*
 * Handles one downloaded page of areas: it posts the area loading message to the main thread,
 * writes the total count and next page number into shared refs, and stores the page via
 * updateArea.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.ext.runOnMainLooper
import kotlin.jvm.internal.Ref

internal class AreaHandler(
        private val recordCount: Ref.IntRef,
        private val page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<Area>) -> Boolean {

    override fun invoke(it: BaseListResponse<Area>): Boolean {
        runOnMainLooper(AreaLoading(presenter))
        // A null dataCount becomes 0, so the count ref always holds a number.
        recordCount.element = it.dataCount ?: 0
        page.element += 1
        return presenter.database.appDao().updateArea(it.data)
    }
}

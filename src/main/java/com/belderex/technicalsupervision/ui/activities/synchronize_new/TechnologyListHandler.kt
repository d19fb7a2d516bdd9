/*
 * Handles one page of technologies. It posts progress on the main looper, stores the total in the
 * caller-shared count ref and advances the shared page ref. Unlike the other list handlers, it
 * saves through objectTechnologyDao rather than appDao.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

class TechnologyListHandler(
        private var recordCount: Ref.IntRef,
        private var page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<Technology>) -> Boolean {

    override fun invoke(p1: BaseListResponse<Technology>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.TECHNOLOGIES_LIST.stringId) }
        // A null dataCount is recorded as 0.
        recordCount.element = p1.dataCount ?: 0
        page.element++
        return presenter.database.objectTechnologyDao().updateTechnologyList(p1.data)
    }

}

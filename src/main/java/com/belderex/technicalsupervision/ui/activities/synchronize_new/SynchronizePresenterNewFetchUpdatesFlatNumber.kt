/*
 * Sets the captured flat document's flat number from the first flat in a response, then returns
 * that same document.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.ResultFlat

/** Заменяет номер квартиры при обновлении документов на актуальный */
internal class SynchronizePresenterNewFetchUpdatesFlatNumber(private val flatDoc: FlatDoc) :
    Function1<BaseListResponse<ResultFlat>, FlatDoc> {
    /**
     * apply changes the captured instance in place, so the caller gets back that object itself.
     */
    override fun invoke(it: BaseListResponse<ResultFlat>) = flatDoc.apply {
        this.flatNumber = it.data?.firstOrNull()?.number.toString()
    }
}

/*
 * Extracts the flat documents from a tables response as an Iterable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.ListTables

/** Оставляет документы по квартирам */
internal object SynchronizePresenterNewFetchUpdatesFlatDocs : Function1<ListTables, Iterable<FlatDoc>> {
    /**
     * A missing flat documentation section or null data gives an empty list instead of null.
     */
    override fun invoke(it: ListTables) = it.flatDocumentation?.data ?: arrayListOf()
}

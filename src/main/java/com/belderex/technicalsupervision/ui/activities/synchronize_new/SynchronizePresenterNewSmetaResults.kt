/*
 * Unwraps the results list from a Smeta list response.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Smeta

/** В результате оставляет список смет */
internal object SynchronizePresenterNewSmetaResults : Function1<BaseListResponse<Smeta>, Iterable<Smeta>> {
    /**
     * The not-null assertion makes invoke throw a NullPointerException when results is null.
     */
    override fun invoke(it: BaseListResponse<Smeta>) = it.resultsContainer.results!!
}

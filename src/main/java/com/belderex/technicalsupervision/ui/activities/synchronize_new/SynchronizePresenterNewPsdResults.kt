/*
 * Unwraps the results list from a Psd list response.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Psd

/** Оставляет список пдс */
internal object SynchronizePresenterNewPsdResults : Function1<BaseListResponse<Psd>, Iterable<Psd>> {
    /**
     * The not-null assertion makes invoke throw a NullPointerException when results is null.
     */
    override fun invoke(it: BaseListResponse<Psd>) =
        it
            .resultsContainer
            .results!!
}

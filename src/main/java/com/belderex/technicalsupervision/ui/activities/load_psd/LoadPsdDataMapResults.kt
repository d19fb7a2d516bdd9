/*
 * Unwraps a Psd list response into its results; the !! throws a NullPointerException when results
 * is null.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Psd

object LoadPsdDataMapResults : (BaseListResponse<Psd>) -> Iterable<Psd> {

    override fun invoke(response: BaseListResponse<Psd>): Iterable<Psd> = response.resultsContainer.results!!
}

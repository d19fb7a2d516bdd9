/*
 * Unwraps a Smeta list response into its results; the !! throws a NullPointerException when
 * results is null.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Smeta

object LoadSmetaDataMapResults : (BaseListResponse<Smeta>) -> Iterable<Smeta> {

    override fun invoke(response: BaseListResponse<Smeta>): Iterable<Smeta> = response.resultsContainer.results!!
}

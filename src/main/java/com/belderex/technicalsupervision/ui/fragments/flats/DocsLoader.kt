/*
 * Fetches one address's flat documents page by page, attaching each page's documents to the
 * matching flats and emitting all raw pages as one list.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.ResultFlat

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

class DocsLoader(
	private val addressId: Int,
	private val presenter: FlatsPresenter,
	private val docsPage: Ref.IntRef,
	private val docsCount: Ref.IntRef
) : (ArrayList<ResultFlat>) -> SingleSource<out List<BaseListResponse<FlatDoc>>> {

	override fun invoke(listFlats: ArrayList<ResultFlat>): SingleSource<out List<BaseListResponse<FlatDoc>>> {
		// repeatUntil resubscribes the whole chain, so each request reads the page the collector
		// just advanced; paging stops once dataCount is under 100, and a null dataCount counts as
		// 0.
		return Single.just(addressId)
			.flatMap(DocsPageRequest(presenter, addressId, docsPage))
			.map(DocsPageCollector(docsCount, docsPage, listFlats))
			.repeatUntil { docsCount.element < 100 }
			.toList()
	}
}

/*
 * Fetches one address's indicators page by page; its input is the document pages list, which it
 * ignores. IndicatorsPageCollector merges each page into the presenter's flats, and all raw pages
 * are emitted as one list.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.IndicatorForFlat

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

class IndicatorsLoader(
	private val addressId: Int,
	private val presenter: FlatsPresenter,
	private val indicatorsPage: Ref.IntRef,
	private val indicatorsCount: Ref.IntRef
) : (List<BaseListResponse<FlatDoc>>) -> SingleSource<out List<BaseListResponse<IndicatorForFlat>>> {

	override fun invoke(it: List<BaseListResponse<FlatDoc>>): SingleSource<out List<BaseListResponse<IndicatorForFlat>>> {
		return Single.just(addressId)
			.flatMap(IndicatorsPageRequest(presenter, addressId, indicatorsPage))
			.map(IndicatorsPageCollector(presenter, indicatorsCount, indicatorsPage))
			.repeatUntil { indicatorsCount.element < 100 }
			.toList()
	}
}

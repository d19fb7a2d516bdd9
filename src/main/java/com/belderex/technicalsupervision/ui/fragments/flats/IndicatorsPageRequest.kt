/*
 * Requests the indicator page held in the shared indicatorsPage ref for the stored addressId; the
 * emitted Int is ignored.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.IndicatorForFlat

import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

class IndicatorsPageRequest(
	private val presenter: FlatsPresenter,
	private val addressId: Int,
	private val indicatorsPage: Ref.IntRef
) : (Int) -> SingleSource<out BaseListResponse<IndicatorForFlat>> {

	override fun invoke(it: Int): SingleSource<out BaseListResponse<IndicatorForFlat>> {
		// Pages are requested in steps of 100 items
		return presenter.newApi.getIndicatorsForObject(
			addressId,
			indicatorsPage.element * 100
		)
	}
}

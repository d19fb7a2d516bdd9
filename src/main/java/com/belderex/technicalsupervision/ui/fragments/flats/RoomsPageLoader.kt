/*
 * Pages through one address's rooms, ignoring the flat pages it receives. After the last page, it
 * runs FlatsAssembler once to link the rooms and related data onto the presenter's flats.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.ResultFlat

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

class RoomsPageLoader(
	private val addressId: Int,
	private val presenter: FlatsPresenter,
	private val roomsPage: Ref.IntRef,
	private val roomsCount: Ref.IntRef
) : (List<BaseListResponse<ResultFlat>>) -> SingleSource<out ArrayList<ResultFlat>> {

	override fun invoke(it: List<BaseListResponse<ResultFlat>>): SingleSource<out ArrayList<ResultFlat>> {
		return Single.just(addressId)
			.flatMap(RoomsPageRequest(presenter, addressId, roomsPage))
			.map(RoomsPageAppender(roomsCount, roomsPage, presenter))
			.repeatUntil { roomsCount.element < 100 }
			.toList()
			.map(FlatsAssembler(presenter))
	}
}

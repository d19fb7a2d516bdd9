/*
 * Loads the floors for an address page by page and ignores the incoming list, filling
 * presenter.floorList as a side effect.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

/** Загруздчик этажей по страничный */
class FloorsLoader(
    private val addressId: Int,
    private val presenter: FlatsPresenter,
    private val floorPage: Ref.IntRef,
    private val floorCount: Ref.IntRef
) : (List<Int>) -> SingleSource<List<Int>> {
    override fun invoke(it: List<Int>): SingleSource<List<Int>> {
        // The request reads floorPage again on every pass, and paging stops once dataCount drops
        // below 100. Counts of 100 then 7 emit the page indices [0, 1] when floorPage starts at 0.
        return Single.just(addressId).flatMap(FloorPageRequest(presenter, addressId, floorPage))
            .map(FloorPageAppender(floorCount, floorPage, presenter))
            .repeatUntil { floorCount.element < 100 }.toList()
    }
}

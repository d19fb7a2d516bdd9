/*
 * Loads the flats for an address page by page, emitting every page's response in one list and
 * ignoring the incoming list. Each pass runs FlatsPageRequest and then FlatsPageAppender, and the
 * passes share the flatsPage and flatsCount refs.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.ResultFlat

import io.reactivex.Single
import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

/** Постраничная загрузка помещений по адресу */
class FlatsLoader(
    private val addressId: Int,
    private val presenter: FlatsPresenter,
    private val flatsPage: Ref.IntRef,
    private val flatsCount: Ref.IntRef
) : (List<Int>) -> SingleSource<out List<BaseListResponse<ResultFlat>>> {

    /**
     * Загрузчик помещений
     */
    override fun invoke(it: List<Int>): SingleSource<out List<BaseListResponse<ResultFlat>>> {
        // repeatUntil resubscribes to Single.just on every pass, so the request reads the current
        // flatsPage each time. For example, dataCounts of 100 then 40 give offsets 0 and 100,
        // stop, and emit two responses.
        return Single.just(addressId).flatMap(FlatsPageRequest(presenter, addressId, flatsPage))
            .map(FlatsPageAppender(flatsCount, flatsPage, presenter))
            .repeatUntil { flatsCount.element < 100 }.toList()
    }
}

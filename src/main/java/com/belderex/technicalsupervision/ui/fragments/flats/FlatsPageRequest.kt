/*
 * Requests one page of flats for the address from presenter.newApi; the Int it receives is not
 * used.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.ResultFlat

import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

/** Запрос на получение постранично квартир/помещений */
class FlatsPageRequest(
    private val presenter: FlatsPresenter,
    private val addressId: Int,
    private val flatsPage: Ref.IntRef
) : (Int) -> SingleSource<out BaseListResponse<ResultFlat>> {

    override fun invoke(it: Int): SingleSource<out BaseListResponse<ResultFlat>> {
        // The offset is read at call time from the shared page ref, so page 2 gives 200; only
        // FlatsPageAppender advances it.
        return presenter.newApi.getFlats(
            addressId,
            flatsPage.element * 100
        )
    }
}

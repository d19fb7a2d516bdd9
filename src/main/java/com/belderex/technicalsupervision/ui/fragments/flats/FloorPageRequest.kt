/*
 * Requests one page of floors for the address from presenter.newApi, ignoring the Int it receives.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Floor

import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

/** Постраничный запрос этажей */
class FloorPageRequest(
    private val presenter: FlatsPresenter,
    private val addressId: Int,
    private val floorPage: Ref.IntRef
) : (Int) -> SingleSource<BaseListResponse<Floor>> {

    override fun invoke(it: Int): SingleSource<BaseListResponse<Floor>> {
        // The offset is floorPage times 100, read at call time, so page 0 gives 0 and page 3 gives
        // 300.
        return presenter.newApi.getFloors(
            addressId,
            floorPage.element * 100
        )
    }
}

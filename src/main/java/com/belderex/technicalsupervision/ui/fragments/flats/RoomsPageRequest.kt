/*
 * Requests one page of rooms through presenter.newApi using the address id given at construction,
 * ignoring the Int argument.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Room

import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

/** Запрос комнат пагинации */
class RoomsPageRequest(
    private val presenter: FlatsPresenter,
    private val addressId: Int,
    private val roomsPage: Ref.IntRef
) : (Int) -> SingleSource<out BaseListResponse<Room>> {
    override fun invoke(it: Int): SingleSource<out BaseListResponse<Room>> {
        // roomsPage is read when this is called, so the offset follows RoomsPageAppender's
        // increments; page 1 gives 100.
        return presenter.newApi.getRooms(addressId, roomsPage.element * 100)
    }
}

/*
 * Adds one page of rooms to presenter.listRoom and returns the response unchanged, updating the
 * shared roomsCount and roomsPage.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Room

import kotlin.jvm.internal.Ref

/** Добавление комнат по странично */
class RoomsPageAppender(
    private val roomsCount: Ref.IntRef,
    private val roomsPage: Ref.IntRef,
    private val presenter: FlatsPresenter
) : (BaseListResponse<Room>) -> BaseListResponse<Room> {

    override fun invoke(it: BaseListResponse<Room>): BaseListResponse<Room> {
        it.data?.let {
            presenter.listRoom.addAll(it)
        }
        // A null dataCount becomes 0, which ends a below-100 repeat check if one reads this ref.
        roomsCount.element = it.dataCount ?: 0
        // Advancing here makes the next RoomsPageRequest ask for the following block of 100.
        roomsPage.element++
        return it
    }
}

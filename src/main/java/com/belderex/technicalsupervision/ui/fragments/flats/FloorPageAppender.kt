/*
 * Adds one page of floors to presenter.floorList and saves dataCount, or 0 when null, in the
 * shared floorCount.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Floor

import kotlin.jvm.internal.Ref

/** Обработчик добавления этажей из всех ресурсов */
class FloorPageAppender(
    private val floorCount: Ref.IntRef,
    private val floorPage: Ref.IntRef,
    private val presenter: FlatsPresenter
) : (BaseListResponse<Floor>) -> Int {

    override fun invoke(it: BaseListResponse<Floor>): Int {
        it.data?.let {
            presenter.floorList.addAll(it)
        }
        floorCount.element = it.dataCount ?: 0
        // Returns the index of the page just handled, then advances it; for example, it returns 1
        // and floorPage becomes 2.
        return floorPage.element++
    }

}

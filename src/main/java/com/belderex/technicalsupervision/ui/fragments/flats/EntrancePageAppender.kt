/*
 * Handles one page of entrances by adding its items to the presenter's entranceList, storing the
 * response's dataCount (0 when null) in the shared entranceCount, and advancing the shared
 * entrancePage.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.Entrance

import kotlin.jvm.internal.Ref

/** Добавлю все ресурсы входов в адреса */
class EntrancePageAppender(
    private val entranceCount: Ref.IntRef,
    private val entrancePage: Ref.IntRef,
    private val presenter: FlatsPresenter
) : (BaseListResponse<Entrance>) -> Int {

    override fun invoke(it: BaseListResponse<Entrance>): Int {
        it.data?.let {
            presenter.entranceList.addAll(it)
        }
        entranceCount.element = it.dataCount ?: 0
        // This is a post-increment, so it returns the page index before advancing; for example, 0
        // is returned and the page becomes 1.
        return entrancePage.element++
    }
}

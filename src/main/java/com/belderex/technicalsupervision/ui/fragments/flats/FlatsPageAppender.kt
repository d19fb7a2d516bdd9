/*
 * Adds one page of flats to presenter.listFlats and stores dataCount, or 0 when null, in the
 * shared flatsCount.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.ResultFlat

import kotlin.jvm.internal.Ref

/** Добавление найденных помещений из каждого ответа по странично */
class FlatsPageAppender(
    private val flatsCount: Ref.IntRef,
    private val flatsPage: Ref.IntRef,
    private val presenter: FlatsPresenter
) : (BaseListResponse<ResultFlat>) -> BaseListResponse<ResultFlat> {

    override fun invoke(it: BaseListResponse<ResultFlat>): BaseListResponse<ResultFlat> {
        it.data?.let {
            presenter.listFlats.addAll(it)
        }
        flatsCount.element = it.dataCount ?: 0
        // This must run after each page, or FlatsPageRequest would ask for the same offset again
        // and the loader would repeat it while dataCount stays at least 100.
        flatsPage.element++
        return it
    }
}

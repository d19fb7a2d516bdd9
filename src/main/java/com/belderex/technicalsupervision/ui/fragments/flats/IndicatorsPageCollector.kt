/*
 * Attaches one page of indicators to the presenter's flats, filling in each matched indicator's
 * indicator and room titles, then records dataCount and advances the page for IndicatorsLoader's
 * stop check.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.IndicatorForFlat

import kotlin.jvm.internal.Ref

class IndicatorsPageCollector(
	private val presenter: FlatsPresenter,
	private val indicatorsCount: Ref.IntRef,
	private val indicatorsPage: Ref.IntRef
) : (BaseListResponse<IndicatorForFlat>) -> BaseListResponse<IndicatorForFlat> {

	override fun invoke(listIndicators: BaseListResponse<IndicatorForFlat>): BaseListResponse<IndicatorForFlat> {
		presenter.listFlats.forEach { flat ->
			listIndicators.data?.filter {
				it.flatId == flat.id
			}?.onEach { indicatorForFlat ->
				indicatorForFlat.indicatorTitle =
					presenter.indicatorsList.find { it.id == indicatorForFlat.indicatorId }?.title
				indicatorForFlat.roomTitle =
					presenter.listRoom.find { it.id == indicatorForFlat.roomInFlatId }?.title
			}?.let { list ->
				flat.indicators?.let { it.addAll(list) } ?: list.also { flat.indicators = ArrayList(it) }
			}
		}
		indicatorsCount.element = listIndicators.dataCount ?: 0
		indicatorsPage.element++
		return listIndicators
	}
}

/*
 * Merges one page of documents into the flats whose id equals a document's flatid, then records
 * dataCount and the next page for DocsLoader's stop check.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.ResultFlat

import kotlin.jvm.internal.Ref

class DocsPageCollector(
	private val docsCount: Ref.IntRef,
	private val docsPage: Ref.IntRef,
	private val listFlats: ArrayList<ResultFlat>
) : (BaseListResponse<FlatDoc>) -> BaseListResponse<FlatDoc> {

	override fun invoke(listDocs: BaseListResponse<FlatDoc>): BaseListResponse<FlatDoc> {
		docsCount.element = listDocs.dataCount ?: 0
		docsPage.element++
		listFlats.forEach { flat ->
			listDocs.data?.filter { it.flatid == flat.id }?.let { list ->
				flat.docs?.let { it.addAll(list) } ?: list.also { flat.docs = ArrayList(it) }
			}
		}
		return listDocs
	}
}

/*
 * Issues the document request for the page in the shared docsPage ref; the emitted Int is ignored
 * in favour of the stored addressId.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.FlatDoc

import io.reactivex.SingleSource

import kotlin.jvm.internal.Ref

class DocsPageRequest(
	private val presenter: FlatsPresenter,
	private val addressId: Int,
	private val docsPage: Ref.IntRef
) : (Int) -> SingleSource<out BaseListResponse<FlatDoc>> {

	override fun invoke(it: Int): SingleSource<out BaseListResponse<FlatDoc>> {
		// Pages are requested in steps of 100 items
		return presenter.newApi.getFlatDocuments(
			null,
			addressId,
			docsPage.element * 100
		)
	}
}

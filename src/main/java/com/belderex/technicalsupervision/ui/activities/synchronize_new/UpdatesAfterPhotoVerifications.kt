/*
 * Appends a fetched batch of photo checks to a shared accumulator, then requests updates since the
 * given date for one address object.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.UpdateDataResponse
import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref

internal class UpdatesAfterPhotoVerifications(
	private val photoVerifications: Ref.ObjectRef<ArrayList<PhotoCheck>>,
	private val presenter: SynchronizePresenterNew,
	private val addressObject: AddressObject,
	private val date: Long
) : Function1<List<PhotoCheck>, SingleSource<out UpdateDataResponse>> {

	override fun invoke(it: List<PhotoCheck>): SingleSource<out UpdateDataResponse> {
		// The list sits in a Ref holder, so every holder of the same Ref sees the added items.
		photoVerifications.element.addAll(it)
		return presenter.newApi.getUpdates(date, null, addressObject.id, null)
	}
}

/*
 * Shows the photo check's fileData as the secondary loading line, with an empty string when
 * fileData is null.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.PhotoCheck

internal class ShowPhotoLoadingAction(
	private val presenter: SynchronizePresenterNew,
	private val photoCheck: PhotoCheck
) : Function0<Unit> {

	override fun invoke() {
		with(presenter) {
			viewState.showSecondaryLoadingString(photoCheck.fileData ?: "")
		}
	}
}

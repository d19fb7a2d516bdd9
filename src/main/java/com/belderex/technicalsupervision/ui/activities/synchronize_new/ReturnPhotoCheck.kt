/*
 * Discards the incoming boolean and always returns the photo check given at construction.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.PhotoCheck

internal class ReturnPhotoCheck(private val photoCheck: PhotoCheck) : Function1<Boolean, PhotoCheck> {

	override fun invoke(it: Boolean): PhotoCheck {
		return photoCheck
	}
}

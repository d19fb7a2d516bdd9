/*
 * Writes a downloaded response body using the photo check's fileData as the target and returns the
 * write helper's boolean result.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ext.writeResponseBodyToDisk
import okhttp3.ResponseBody

internal class WritePhotoFile(private val photoCheck: PhotoCheck) : Function1<ResponseBody, Boolean> {

	override fun invoke(it: ResponseBody): Boolean {
		return it.writeResponseBodyToDisk(photoCheck.fileData)
	}
}

/*
 * Returns the photo list itself as an Iterable, letting a list of photos be handed on element by
 * element.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.PhotoCheck

internal object UploadPhotoListToIterable : (List<PhotoCheck>) -> Iterable<PhotoCheck> {
        override fun invoke(it: List<PhotoCheck>): Iterable<PhotoCheck> {
            return it
        }
}

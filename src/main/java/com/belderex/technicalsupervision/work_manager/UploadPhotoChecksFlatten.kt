/*
 * Exposes the photo check list unchanged as an Iterable so its items can be emitted one at a time.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.PhotoCheck

object UploadPhotoChecksFlatten: (List<PhotoCheck>) -> Iterable<PhotoCheck> {
    override fun invoke(it: List<PhotoCheck>): Iterable<PhotoCheck> = it
}

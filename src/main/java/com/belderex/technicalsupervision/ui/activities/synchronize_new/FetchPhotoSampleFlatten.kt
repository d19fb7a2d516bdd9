/*
 * Returns the photo list unchanged as an Iterable, so each photo in a page can be handled on its
 * own.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.Photo

import java.util.ArrayList

internal object FetchPhotoSampleFlatten : Function1<ArrayList<Photo>, Iterable<Photo>> {
    override fun invoke(it: ArrayList<Photo>): Iterable<Photo> = it
}

/*
 * Exposes an ArrayList of file entries as an Iterable by returning the same list.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.FileResponse

object RegulationsToIterable : (ArrayList<FileResponse>) -> Iterable<FileResponse> {

    override fun invoke(p1: ArrayList<FileResponse>) = p1

}

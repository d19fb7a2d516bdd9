/*
 * Returns the given list of PhotoCheck unchanged, as an Iterable over its elements.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.PhotoCheck

private object LoadPsdPresenterLoadDeletedPhoto3 : (List<PhotoCheck>) ->
Iterable<PhotoCheck> {
    override fun invoke(data: List<PhotoCheck>): Iterable<PhotoCheck> {
        return data
    }
}

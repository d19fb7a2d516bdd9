/*
 * Returns the given ArrayList of FlatDoc itself, typed as an Iterable of its elements.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.FlatDoc

private object LoadPsdPresenterLoadFlatForObject1 : (ArrayList<FlatDoc>) ->
Iterable<FlatDoc> {
    override fun invoke(data: ArrayList<FlatDoc>): Iterable<FlatDoc> {
        return data
    }
}

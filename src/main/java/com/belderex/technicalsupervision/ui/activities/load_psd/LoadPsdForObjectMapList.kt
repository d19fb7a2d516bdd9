/*
 * Returns the given ArrayList of Psd itself as an Iterable, without copying or filtering it.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Psd

object LoadPsdForObjectMapList : (ArrayList<Psd>) -> Iterable<Psd> {

    override fun invoke(list: ArrayList<Psd>): Iterable<Psd> = list
}

/*
 * Returns the given ArrayList of Smeta itself as an Iterable, without copying or filtering it.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.Smeta

object LoadSmetaForObjectMapList : (ArrayList<Smeta>) -> Iterable<Smeta> {

    override fun invoke(list: ArrayList<Smeta>): Iterable<Smeta> = list
}

/*
 * Orders SystemObject items by ascending abbrOrder value, for use in sorting calls.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.SystemObject

private class AbbrOrderComparator<T> : Comparator<SystemObject> {
    override fun compare(a: SystemObject, b: SystemObject): Int = compareValues(a.abbrOrder, b.abbrOrder)
}

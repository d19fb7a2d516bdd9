/*
 * Documents for one flat number, grouped by an integer key, with a selectable flag.
 */
package com.belderex.technicalsupervision.data

data class GroupedFlat(
    var selected: Boolean = false,
    var flatNumber: String?,
    var hm: Map<Int, List<FlatDoc>>
)

/*
 * Pairs a titled planned value with a mutable fact and percent.
 */
package com.belderex.technicalsupervision.data

data class WorkParameterItem (
    val title:String,
    val plan:Int,
    var fact:Int,
    var percent: Int
)

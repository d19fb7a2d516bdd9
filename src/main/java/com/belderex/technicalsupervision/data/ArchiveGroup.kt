/*
 * Groups archive documents under one title.
 */
package com.belderex.technicalsupervision.data

/**
 * The list is a var, so it can be swapped as well as mutated.
 */
data class ArchiveGroup(
    val title: String,
    var list: ArrayList<ArchiveDocumentation>
)

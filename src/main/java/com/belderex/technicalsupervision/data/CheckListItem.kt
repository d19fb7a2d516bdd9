/*
 * Plain list item, neither a Room entity nor Gson-mapped.
 */
package com.belderex.technicalsupervision.data

import kotlin.random.Random

data class CheckListItem(
    val title: String,
    val description: String,
    val fullDescription: String,
    val link: String,
    val correctPhotoId: Int
) {
    /**
     * Random 0 to 2; outside the constructor, so equals ignores it.
     */
    var remarksCount: Int = Random.nextInt(3)
}

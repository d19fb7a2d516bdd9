/*
 * Request body carrying an entrance count with object system and technology ids.
 */
package com.belderex.technicalsupervision.data

import java.io.Serializable

data class EntranceRequestBody(
    val entranceCount: Int,
    val objectSystemID: Int,
    val technologyID: Int
) : Serializable

/*
 * Holds two integers, title and image, as one Serializable value.
 */
package com.belderex.technicalsupervision.data

import java.io.Serializable

data class AddressWorkCategory (
    val title: Int,
    val image:Int
): Serializable

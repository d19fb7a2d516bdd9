package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The geocoder's "pos": longitude and latitude separated by a space.
 */
data class Point(
    @SerializedName("pos")
    val location: String
) : Serializable

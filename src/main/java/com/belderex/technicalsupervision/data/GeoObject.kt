/*
 * Gson fills one geocoded place from the JSON keys Point, name and description, and the class
 * stays open for subclassing.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GeoObject(
    @SerializedName("Point")
    val point: Point,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String
) : Serializable

/*
 * Holds a parsed geocoder response whose top-level JSON key "GeoObjectCollection" maps to
 * geoObjectCollection through Gson.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class YandexResponse(
    @SerializedName("GeoObjectCollection")
    val geoObjectCollection: GeoObjectCollection
) : Serializable

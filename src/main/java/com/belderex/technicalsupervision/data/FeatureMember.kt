/*
 * Open, Serializable wrapper around one GeoObject read from the GeoObject key.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class FeatureMember(
    @SerializedName("GeoObject") val geoObject: GeoObject
): Serializable

/*
 * Holds the start and finish dates of one system's work on a flat, filled from JSON with
 * lower-case keys and Serializable so it can be passed whole.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * Only the modified time is non-nullable; every other field may be null.
 */
data class WorkDateForFlat(
    @SerializedName("systemid") val systemId: Int?,
    @SerializedName("finishdate") val finishDate: Calendar?,
    @SerializedName("startdate") val startDate: Calendar?,
    @SerializedName("modified") val modify: Calendar,
    @SerializedName("flatid") val flatId: Int?,
    @SerializedName("objectid") val addressObject: Int?

    ) : Serializable

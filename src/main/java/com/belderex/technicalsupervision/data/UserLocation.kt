package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * Gson leaves non-null fields unchecked, so a missing lat, lon or iscurrent key parses as zero or
 * false.
 */
data class UserLocation(
        @SerializedName("id") val id: Int,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("created") val created: Calendar?,
        @SerializedName("iscurrent") val isCurrent: Boolean,
        @SerializedName("userid") var userId: Int
) : Serializable {

    /**
     * Has no serialized name, so it is set after parsing, not from the payload.
     */
    var userTitle: String? = null

}

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances travel in a Bundle or Intent; every field type must stay
 * serializable.
 */
data class District constructor(
    @SerializedName(value = "id")
    var id :Int,
    @SerializedName(value = "title")
    var title :String?,
    @SerializedName(value = "districtid")
    var districtId : Int?,
    @SerializedName(value = ("deleted"))
    var deleted : Boolean?
) :
    Serializable

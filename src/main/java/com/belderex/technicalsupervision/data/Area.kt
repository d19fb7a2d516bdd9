package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys are lowercase here, unlike the capitalised keys of other models; deleted stays null when
 * absent.
 */
data class Area(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String?,
    @SerializedName("fullname")
    var fullName: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
) : Serializable

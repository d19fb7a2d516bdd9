package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the uppercase "ID" key to id.
 */
data class ObjectSystemId(
    @SerializedName("ID")
    val id: Int
)

/*
 * Gson model pairing a lang string with an optional value.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class Message (
    @SerializedName("lang") val lang: String,
    @SerializedName("value") val value: String?

)

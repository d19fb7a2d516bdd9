/*
 * Gson-parsed floor with an id and an optional number kept as text.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Floor(
        @SerializedName("id") val id: Int,
        @SerializedName("number") val number: String?
) : Serializable

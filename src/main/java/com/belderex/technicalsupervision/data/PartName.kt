/*
 * Gson-mapped part record with nullable PartNum and Title strings, implementing Serializable so
 * instances can go through Java serialization.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartName(
    @SerializedName("PartNum")
    val partNum: String?,
    @SerializedName("Title")
    val title: String?
):Serializable

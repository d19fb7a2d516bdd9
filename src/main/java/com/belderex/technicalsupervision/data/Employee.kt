package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the lowercase keys; roletype and rskrid differ from Kotlin names. Deleted is nullable
 * and mutable.
 */
data class Employee (
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("fio") val fio: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("roletype") val roleType: String?,
    @SerializedName("rskrid") val rskrid: String?,
    @SerializedName("deleted") var deleted: Boolean?
)

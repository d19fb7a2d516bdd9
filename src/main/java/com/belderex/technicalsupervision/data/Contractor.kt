package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * id is non-null Int, so a missing "id" key becomes 0 rather than null; modified defaults to null
 * only when constructed in Kotlin, since Gson bypasses default arguments.
 */
data class Contractor(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("employeefullname") val employeeName: String?,
    @SerializedName("employeeemail") val employeeEmail: String?,
    @SerializedName("modified") val modified: Calendar? = null,
    @SerializedName("deleted") val deleted: Boolean?
)

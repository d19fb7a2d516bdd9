/*
 * Employee record read by Gson from JSON keys such as fio and roletype, and kept by Room keyed by
 * id.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only deleted is a var, so it alone can change after loading.
 */
@Entity(tableName = "employee_table")
data class Employee (
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("fio") val fio: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("roletype") val roleType: String?,
    @SerializedName("rskrid") val rskrid: String?,
    @SerializedName("deleted") var deleted: Boolean?
)

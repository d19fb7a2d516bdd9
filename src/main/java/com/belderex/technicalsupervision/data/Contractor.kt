/*
 * Stores a contractor's title and its employee's name and email, read from JSON by Gson and kept
 * by Room in contractors_table.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Keyed on the JSON id alone; modified is null when the constructor is called without it.
 */
@Entity(tableName = "contractors_table")
data class Contractor(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("employeefullname") val employeeName: String?,
    @SerializedName("employeeemail") val employeeEmail: String?,
    @SerializedName("modified") val modified: Calendar? = null,
    @SerializedName("deleted") val deleted: Boolean?
)

/*
 * Stores work types in a Room table keyed by id, filled from JSON whose capitalised keys the
 * annotations name.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * When built from Kotlin, the modified time may be left out and then stays null.
 */
@Entity(tableName = "work_type_table")
data class WorkType(
    @PrimaryKey
    @SerializedName("Id") val id: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Modified") val modified: Calendar? = null
)

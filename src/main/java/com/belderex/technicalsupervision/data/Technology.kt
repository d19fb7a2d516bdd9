/*
 * Room row in "technologies_table" keyed by id, also filled by Gson from JSON keys such as
 * "activity" and "isgarant", with nullable flags for values the JSON may omit.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * selected has no JSON key annotation and starts false, but is still stored as a column.
 */
@Entity(tableName = "technologies_table")
data class Technology(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("activity") var isActive: Boolean?,
        var selected: Boolean = false,
        @SerializedName("modified") val modified: Calendar? = null,
        @SerializedName("isgarant") val isGarant: Boolean? = null,
        @SerializedName("systemid") val systemId: Int?,
        @SerializedName("deleted") var deleted: Boolean?
)

/*
 * Maps an area from JSON with lowercase keys and stores it as a Room row.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Rows are keyed by the integer id. The nullable deleted flag is stored as it arrives.
 */
@Entity(tableName = "area_table")
data class Area(
    @PrimaryKey
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String?,
    @SerializedName("fullname")
    var fullName: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
) : Serializable

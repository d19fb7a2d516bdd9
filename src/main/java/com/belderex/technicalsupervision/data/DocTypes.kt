/*
 * Holds one document type and whether its status may change, kept in doc_types_table, mapped by
 * Gson and Java-serializable.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except deleted is fixed once built, and id is stored as supplied.
 */
@Entity(tableName = "doc_types_table")
data class DocTypes(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("rskrid")
    val rskrid: Int?,
    @SerializedName("statuschangingallowed")
    val statusChangingAllowed: Boolean?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

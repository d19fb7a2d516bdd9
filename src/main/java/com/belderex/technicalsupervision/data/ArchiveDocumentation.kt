/*
 * Describes one archive document as both a Gson-mapped API record and a Room row. objectId and
 * groupTitle have no serialized name, so Gson matches them by their own field names.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * Title is the primary key, so two documents with the same title share one row.
 */
@Entity(tableName = "archive_documentation_table")
data class ArchiveDocumentation(
    @SerializedName("Comment")
    val comment: String?,
    @SerializedName("Date")
    val date: Calendar? = null,
    @SerializedName("DocType")
    val docType: Int?,
    @SerializedName("DocTypeName")
    val docTypeName: String?,
    @SerializedName("FileSize")
    val fileSize: Int?,
    @PrimaryKey
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String?,
    @SerializedName("Version")
    val version: String?,
    var objectId: Int?,
    var groupTitle: String?
) : Serializable

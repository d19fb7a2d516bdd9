/*
 * Execution document entry read by Gson from capitalized JSON keys and stored by Room, keyed by
 * its title.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "exec_documentation_table")
data class ExecDocumentation(
        @SerializedName("Comment") val comment: String?,
        @SerializedName("Date") val date: Calendar? = null,
        @SerializedName("DocType") val docType: Int?,
        @SerializedName("DocTypeName") val docTypeName: String?,
        @SerializedName("FileSize") val fileSize: Int?,
        @PrimaryKey
        @SerializedName("Title") val title: String,
        @SerializedName("Url") val url: String?,
        @SerializedName("Version") val version: String?,
        var objectId: Int? // поле нужно просто в памяти
) : Serializable

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * Fields with SerializedName map to the JSON keys shown; objectId and groupTitle have no
 * annotation, so Gson reads and writes them under their own property names.
 */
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
    @SerializedName("Title")
    val title: String,
    @SerializedName("Url")
    val url: String?,
    @SerializedName("Version")
    val version: String?,
    var objectId: Int?,
    var groupTitle: String?
) : Serializable

/*
 * Describes a document record that Gson fills from the SerializedName keys and Room stores in
 * psd_table, with PartName's columns flattened in under a partname_ prefix.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * objectId has no SerializedName, so Gson matches it by its field name.
 */
@Entity(tableName = "psd_table")
data class Psd(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id")
    val id: Int,
    @SerializedName("FileLeafRef")
    val fileUrl: String?,
    @SerializedName("FileDirRef")
    val dirUrl: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("FileSizeDisplay")
    val fileSize: Int,
    @SerializedName("Modified")
    val modified: Calendar? = null,
    @SerializedName("Comment")
    val comment: String?,
    @Embedded(prefix = "partname_")
    @SerializedName("PartName")
    val partName: PartName,
    var objectId: Int?
) : Serializable

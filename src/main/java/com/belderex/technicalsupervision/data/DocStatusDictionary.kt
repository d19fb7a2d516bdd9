/*
 * Stores one document status tied to a DocVid and a document type, with a flag saying whether the
 * mobile app allows it.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The primary key id is taken as given, and only deleted can change after construction.
 */
@Entity(tableName = "doc_status_dictionary_table")
data class DocStatusDictionary(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("docvid")
    val docVid: Int?,
    @SerializedName("doctypeid")
    val docTypeid: Int?,
    @SerializedName("allowedinmobile")
    val allowedInMobile: Boolean?,
    @SerializedName("deleted")
    var deleted: Boolean?
)

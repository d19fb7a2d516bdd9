/*
 * Holds one DocVid entry, its id and title, stored in doc_vid_table and read by Gson.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Only deleted is mutable, and id is used as supplied.
 */
@Entity(tableName = "doc_vid_table")
data class DocVid(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
)

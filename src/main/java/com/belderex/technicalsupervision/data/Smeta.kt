/*
 * Models a smeta file record that Gson fills from JSON using the server names in @SerializedName
 * and Room stores in smeta_table, with PartName's columns flattened into the same row under the
 * partname_ prefix.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "smeta_table")
data class Smeta(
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
    var objectId: Int?,
) : Serializable {
    /**
     * Built again on every read from FILE_PATH.path, dirUrl and fileUrl, so a null part ends up in
     * the path as the text "null".
     */
    val fullUrl: String
        get() = FILE_PATH.path + "/" + dirUrl + "/" + fileUrl
}

/*
 * Room row in "template_table" keyed by id and parsed by Gson, whose fileData names a stored file
 * that fullUrl turns into a full address.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.util.Calendar

@Entity(tableName = "template_table")
data class Template(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("modified") val modified: Calendar? = null,
        @SerializedName("doctypeid") val docTypeId: Int?,
        @SerializedName("filedata") val fileData: String?,
        @SerializedName("filetype") val fileType: String?,
        @SerializedName("deleted") var deleted: Boolean?
) {
    /**
     * Getter-only, so it has no backing field and is neither a Room column nor a Gson field; a
     * null fileData gives a path ending in "/null".
     */
    val fullUrl: String
        get() = "${FILE_PATH.path}/$fileData"
}

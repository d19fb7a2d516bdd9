/*
 * Holds one flat document that Gson parses and Room stores in flat_doc_table, keyed by the server
 * id, with its file path built from FILE_PATH.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "flat_doc_table")
data class FlatDoc(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("finishdate") val finishDate: Calendar?,
        @SerializedName("doctype") val docType: Int,
        @SerializedName("approved") var approved: Int,
        @SerializedName("created") val created: Calendar?,
        var isChanged: Boolean? = null,
        @SerializedName("systemid") var systemId: Int?,
        @SerializedName("flatid") var flatid: Int?,
        @SerializedName("objectid") var objectId: Int?,
        @SerializedName("filedata") val fileData: String?,
        @SerializedName("filetype") val fileType: String?,
        @SerializedName("deleted") val deleted: Boolean?
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so the generated equals, hashCode, copy
     * and toString ignore it.
     */
    var flatNumber: String? = null

    /**
     * Recomputed on each read, and a null fileData turns into the text null.
     */
    val filePath: String
        get() = "${FILE_PATH.path}/$fileData"
}

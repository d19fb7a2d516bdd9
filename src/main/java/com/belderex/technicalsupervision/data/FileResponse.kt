/*
 * Describes one document that Gson parses from JSON and Room stores as a row of documents_table,
 * and builds its download address from the shared FILE_PATH base.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.io.Serializable
import java.util.Calendar

/**
 * The server's id is used directly as the primary key, and deleted is the only field that can be
 * reassigned.
 */
@Entity(tableName = "documents_table")
data class FileResponse(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("fileleafref") val fileUrl: String?,
        @SerializedName("filedirref") val dirUrl: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description0") val description: String?,
        @SerializedName("modified") val modified: Calendar? = null,
        @SerializedName("filedata") val fileData: String?,
        @SerializedName("filetype") val fileType: String?,
        @SerializedName("deleted") var deleted: Boolean?
) : Serializable {
    /**
     * This is computed on every read and never stored, and a null fileData appears in it as the
     * text null.
     */
    val fullUrl: String
        get() = "${FILE_PATH.path}/$fileData"
}

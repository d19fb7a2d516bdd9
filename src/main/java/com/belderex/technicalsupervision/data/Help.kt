/*
 * One help file, parsed by Gson from JSON and also stored in Room's help_table.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.util.Calendar

/**
 * The id comes from the JSON rather than being generated, so a second row with the same id
 * conflicts on insert, and the modified Calendar needs a type converter.
 */
@Entity(tableName = "help_table")
data class Help(
        @PrimaryKey
        @SerializedName("id") val id: Int,
        @SerializedName("fileleafref") val fileUrl: String?,
        @SerializedName("filedirref") val dirUrl: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("modified") val modified: Calendar? = null,
        @SerializedName("type") val type: String?,
        @SerializedName("fileversion") val fileVersion: String?,
        @SerializedName("filedata") val fileData: String?,
        @SerializedName("filetype") val fileType: String?
) {
    /**
     * Joins FILE_PATH.path and fileData with a slash, so a null fileData ends the URL in the text
     * null.
     */
    fun getFullUrl(): String {
        return FILE_PATH.path + "/" + fileData
    }
}

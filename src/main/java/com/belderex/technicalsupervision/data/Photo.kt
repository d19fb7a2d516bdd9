package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.io.Serializable
import java.util.Calendar

/**
 * Gson builds this from the server's lowercase keys; hasFile and devicePhotoId carry no serialized
 * name, so they keep their defaults unless the JSON uses those exact names.
 */
@Entity(tableName = "photo_table")
data class Photo(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @ColumnInfo(name = "verification_id")
    @SerializedName("verificationid")
    val verificationId: Int?,
    @SerializedName("instructions")
    val instructions: String?,
    @SerializedName("mainphoto")
    val mainPhoto: Boolean,
    @SerializedName("iscorrect")
    val isCorrect: Boolean?,
    @SerializedName("isentrance")
    val isEntrance: Boolean?,
    @SerializedName("isfloor")
    val isFloor: Boolean?,
    @SerializedName("isflat")
    val isFlat: Boolean?,
    @SerializedName("modified")
    val modified: Calendar? = null,


    var hasFile: Boolean = false,
    var devicePhotoId: String? = "",
    @SerializedName("filedata")
    var fileData: String?,///ссылка после set
    @SerializedName("filetype")
    var fileType: String?,
    @SerializedName("deleted")
    var deleted: Boolean?

) : Serializable {
    /**
     * Joins FILE_PATH.path and fileData with a single "/". A null fileData gives the text "null"
     * in the URL, and an empty one leaves a trailing slash.
     */
    fun getFullUrl() = FILE_PATH.path + "/" + fileData
}

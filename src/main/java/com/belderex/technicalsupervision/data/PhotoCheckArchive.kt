/*
 * Room entity for one archived photo check, with SerializedName keys mapping JSON fields onto its
 * properties. Properties without an annotation are read and written by Gson under their own names.
 * clone turns a record into a PhotoCheck, and getFullUrl builds the file location from fileData.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.io.Serializable
import java.util.Calendar

/**
 * Keyed by extPhotoId, not id, so rows sharing an id but differing in extPhotoId are stored as
 * separate records.
 */
@Entity(tableName = "check_photo_table_archive")
data class PhotoCheckArchive(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("fkrflat")
        val fkrFlat: Int,
        @SerializedName("entrance")
        val entrance: Int,
        @SerializedName("floor")
        val floor: Int,
        @SerializedName("verificationresult")
        var verificationResult: String?,
        @SerializedName("mainphoto")
        var mainPhoto: Boolean,
        @PrimaryKey
        @SerializedName("extphotoid")
        val extPhotoId: String,
        @SerializedName("created")
        val created: Calendar,
        @SerializedName("verificationphotobefore")
        var verificationPhotoBeforeId: String?,
        @SerializedName("phototype")
        val photoType: PHOTO_TYPE,
        @SerializedName("objectid")
        val userObject: Int?,
        @SerializedName("imagecreatedate")
        val imageCreateDate: Calendar?,
        var path: String?,
        var checkResultId: RESULT_CHECK_ID?,
        var fileId: String?,
        var objectName: String?,
        var latitude: Double?,
        var longitude: Double?,
        @SerializedName("modified")
        val modified: Calendar? = null,
        var rskrUser: String?,
        var userId: Int?,
        @SerializedName("objectjobtypesid")
        val objectJobTypeId: Int?,
        var photoStageVerification: String?,
        var upload: Boolean? = false,
        @SerializedName("filedata")
        val fileData: String?,
        @SerializedName("filetype")
        val fileType: String?,
        @SerializedName("deleted")
        val deleted: Boolean?

) : Serializable {
        // Arguments are passed by position, so their order must match PhotoCheck's constructor,
        // which differs from this class's order: imageCreateDate comes before checkResultId,
        // userObject follows upload, and path is last. The Calendar values are passed as
        // references, so the copy shares the same mutable instances.
        fun clone() = PhotoCheck(id,
                title,
                description,
                fkrFlat,
                entrance,
                floor,
                verificationResult,
                mainPhoto,
                extPhotoId,
                created,
                verificationPhotoBeforeId,
                photoType,
                imageCreateDate,
                checkResultId,
                fileId,
                objectName,
                latitude,
                longitude,
                modified,
                rskrUser,
                userId,
                objectJobTypeId,
                photoStageVerification,
                upload,
                userObject,
                fileData,
                fileType,
                deleted,
                path)

        // Joins with a single slash; for example, a path "p" and fileData "a.jpg" give "p/a.jpg".
        // A null fileData is turned into the text "null" by Kotlin string concatenation.
        fun getFullUrl() = FILE_PATH.path + "/" + fileData
}

package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.api.FILE_PATH
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "check_photo_table")
data class PhotoCheck(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?, //Наименование проверки на фото
    @SerializedName("description")
    val description: String?, //Описание проверки на фото
    @SerializedName("fkrflat")
    val fkrFlat: Int, //FlatID
    @SerializedName("entrance")
    val entrance: Int, //Подъезд
    @SerializedName("floor")
    val floor: Int, //Этаж
    @SerializedName("verificationresult")
    var verificationResult: String?, //Результат верификации фото на "до"
    @SerializedName("mainphoto")
    var mainPhoto: Boolean,
    @PrimaryKey
    @SerializedName("extphotoid")
    var extPhotoId: String, //Внешний ID фото
    @SerializedName("created")
    val created: Calendar, // Дата создания (например, дата фото)
    @SerializedName("verificationphotobefore")
    var verificationPhotoBeforeId: String?, //ID фото на до, по которому получен результат верификации
    @SerializedName("phototype")
    var photoType: PHOTO_TYPE, //Тип фото
    @SerializedName("imagecreatedate")
    val imageCreateDate: Calendar?, //Дата создания фото
    var checkResultId: RESULT_CHECK_ID?, //Результат проверки фото
    var fileId: String?, //ID файла
    var objectName: String?, //Имя объекта (адрес, имя подъезда, этажа и т.п.)
    var latitude: Double?, //Координаты фото
    var longitude: Double?, //Координаты фото
    @SerializedName("modified")
    val modified: Calendar? = null,
    var rskrUser:String?,
    var userId:Int?,
    @SerializedName("objectjobtypesid")
    val objectJobTypeId:Int?,
    var photoStageVerification: String?,
    var upload: Boolean? = false,
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid")
    val objectId:Int?,
    @SerializedName("filedata")
    var fileData: String?,
    @SerializedName("filetype")
    val fileType: String?,
    @SerializedName("deleted")
    val deleted:Boolean?,
    var path: String?
) : Serializable {
    // Joins FILE_PATH.path and fileData with a single "/", adding no other separator. If fileData
    // is null, string concatenation yields the literal text "null" at the end, so a URL is always
    // returned.
    val fullUrl: String
        get() = FILE_PATH.path + "/" + fileData
}

package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "work_type_on_object_table_archive")
data class WorkTypeOnObjectArchive(
    /** объекты  из архива выполнения объемов */
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("flag") var flag: Boolean,
    @SerializedName("stageid") val stage: Int?,
    @SerializedName("objecttechnologyid") val technology: Int?,
    /** Дата изменения */
    @SerializedName("modified") var modified: Calendar? = null,
    /** ID объекта */
    @SerializedName("objectid") var userObject: Int?,
    /** Процент по акту */
    @SerializedName("percent") var percent: Double?,
    var kvol: Float,
    /** Процент по факту */
    var acceptValue: Float?,
    /** Дата последнего изменения */
    var lastChangeDate: Calendar?,
    @SerializedName("objectsystemid") var objectSystem: Int?,
    /** Загружено/не загружено */
    var upload: Boolean? = false,
    /** Внутренний идентификатор: нужно ли удалить из БД */
    var deletePhoto: Boolean = false,
    @SerializedName("deleted") val deleted:Boolean?,


    ) : Serializable {

    fun clone(): WorkTypeOnObject {
        // Serializes this archive row with its own type and parses it as WorkTypeOnObject, so only
        // fields whose names match WorkTypeOnObject survive the round trip.
        val stringProject = Gson().toJson(this)
        // Parsing the JSON back yields a new WorkTypeOnObject that shares no references with this
        // object, including the Calendar fields.
        return Gson().fromJson(stringProject, WorkTypeOnObject::class.java)
    }

    /**
     * Copies every field by name into a WorkTypeOnObject without going through JSON, so
     * unannotated fields such as kvol and acceptValue are carried over as they are.
     */
    fun cloneArchiveToBase() =
        WorkTypeOnObject(
            id = id,
            title = title,
            flag = flag,
            lastChangeDate = lastChangeDate,
            modified = modified,
            objectId = userObject,
            percent = percent,
            kvol = kvol,
            acceptValue = acceptValue,
            upload = upload,
            deletePhoto = deletePhoto,
            objectSystemId = objectSystem,
            stageId = stage,
            objectTechnologyId = technology,
            deleted = deleted,
        )


    /**
     * Uses the same serialization as clone, so the text matches what clone would
     * serialize.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

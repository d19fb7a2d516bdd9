/*
 * Keeps one work type's state on an object as both a Room row and JSON, and uses Gson to clone and
 * to print it. Fields with serialized names follow the JSON keys, while kvol, acceptValue,
 * lastChangeDate, upload and deletePhoto have none.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * id is the primary key, so each id names one row, and objectId is stored in a column named
 * object_id.
 */
@Entity(tableName = "work_type_on_object_table")
data class WorkTypeOnObject(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("flag") var flag: Boolean,
    @SerializedName("modified") var modified: Calendar? = null,
    @SerializedName("percent") var percent: Double?,
    var kvol: Float,
    var acceptValue: Float?,
    var lastChangeDate: Calendar?,
    var upload: Boolean? = false,
    var deletePhoto: Boolean = false,
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid") var objectId: Int?,
    @SerializedName("objectsystemid") var objectSystemId: Int?,
    @SerializedName("objecttechnologyid") var objectTechnologyId: Int?,
    @SerializedName("stageid") var stageId: Int?,
    @SerializedName("deleted") val deleted: Boolean?

) : Serializable {
    // Deep copy through a JSON round trip
    fun clone(): WorkTypeOnObject {
        // Passing the class explicitly writes every field, mutable ones included, so the parsed
        // copy shares no Calendar with the source.
        val stringProject = Gson().toJson(this, WorkTypeOnObject::class.java)
        return Gson().fromJson(stringProject, WorkTypeOnObject::class.java)


    }

    /**
     * Gives the same JSON text that clone parses, with every field under its serialized key.
     */
    override fun toString(): String {
        return Gson().toJson(this, WorkTypeOnObject::class.java)
    }
}

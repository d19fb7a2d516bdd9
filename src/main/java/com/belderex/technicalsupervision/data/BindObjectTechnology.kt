/*
 * Holds one technology binding row for Room and for JSON via Gson key names; upload has no key
 * name, so Gson uses its property name. clone and toString both go through Gson serialization.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "bind_object_technology_table")
data class BindObjectTechnology(
    @PrimaryKey
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("modified") var modified: Calendar? = null,
    @SerializedName("inactive") var inactive: Boolean?,
    var upload: Boolean? = false,
    @SerializedName("technologyid") val technologyId: Int?,
    @SerializedName("objectsystemid") val objectSystemId: Int?,
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid") val objectId: Int?,
    @SerializedName("deleted") val deleted: Boolean?
) : Serializable {
    /**
     * Room skips this field, so it is null after a load from the table, but Gson still writes it
     * into the JSON.
     */
    @Ignore
    var technology: Technology? = null
    /**
     * Round-trips through JSON, so the copy gets new Calendar and technology objects instead of
     * sharing this instance's references.
     */
    fun clone(): BindObjectTechnology {
        val stringProject: String = Gson().toJson(this, BindObjectTechnology::class.java)
        val data = Gson().fromJson(stringProject, BindObjectTechnology::class.java)
        return data
    }

    override fun toString(): String {
        return Gson().toJson(this, BindObjectTechnology::class.java)
    }
}

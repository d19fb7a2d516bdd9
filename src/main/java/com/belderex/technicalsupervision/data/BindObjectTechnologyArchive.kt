/*
 * Archive counterpart of BindObjectTechnology in its own Room table; JSON key techsvnid fills id,
 * and technology holds only a technology id. clone turns a row back into a BindObjectTechnology.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "bind_object_technology_table_archive")
data class BindObjectTechnologyArchive(
    @PrimaryKey
    @SerializedName("techsvnid")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("technologyid")
    val technology: Int?,
    @SerializedName("objectsystemid")
    val objectSystemId: Int?,
    @SerializedName("modified")
    var modified: Calendar? = null,
    @SerializedName("objectid")
    var userObject: Int?,
    @SerializedName("inactive")
    var inactive: Boolean?,
    var upload: Boolean? = false,
    @SerializedName("deleted")
    val deleted: Boolean?
) : Serializable{


    /**
     * Arguments go by position, so technology becomes technologyId and userObject becomes
     * objectId; modified is shared rather than copied, and the result's technology field stays
     * null.
     */
    fun clone():BindObjectTechnology{
        return BindObjectTechnology(id,title,modified,inactive,upload,technology,objectSystemId,userObject,deleted)
    }

    override fun toString(): String {
        return Gson().toJson(this, BindObjectTechnologyArchive::class.java)
    }
}

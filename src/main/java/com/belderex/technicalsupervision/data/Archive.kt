/*
 * Room entity for archive_table rows, also mapped from JSON through Gson serialized names.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "archive_table")
data class Archive(
    @PrimaryKey
    @SerializedName("objectsystemid")
    val objectSystemId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("objectid")
    val objectId: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("archivationdate")
    var archivationDate: Calendar?,
    @SerializedName("archived")
    var archived: Boolean?,
    var upload: Boolean?,
    var isDelete:Boolean?,
    var isNew:Boolean?,
    @SerializedName("deleted")
    val deleted: Boolean?
): Serializable

/*
 * Describes a room type that Room stores in room_type_table under its server id and that Gson
 * fills from JSON keys. All the other fields are nullable, so any key missing from the JSON leaves
 * its field null. Being Serializable, the whole object can be passed around at once.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "room_type_table")
data class RoomType(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,

    @SerializedName("shortname")
    val shortName: String?,

    @SerializedName("systemsid")
    val systems: ArrayList<Int>?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("deleted")
    var deleted: Boolean?,

) : Serializable

/*
 * Room entity for indicators_room_type_table that Gson also fills from JSON. Each row is a titled
 * room type linked to a system through systemid.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "indicators_room_type_table")
data class IndicatorRoomType (
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title:String?,
    @SerializedName("systemid")
    val systemId: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?,
) : Serializable

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so it can be passed whole; systemId links the room type to a system.
 */
data class IndicatorRoomType (
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title:String?,
    @SerializedName("systemid")
    val systemId: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?,
) : Serializable

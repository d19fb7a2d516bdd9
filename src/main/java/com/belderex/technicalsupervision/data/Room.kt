/*
 * Gson-mapped room record; ResultFlat.haveSystem counts a room only when its systemsId list is
 * non-null and holds at least one entry.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Room (
    @SerializedName("roomtypeid") val roomTypeId: Int?,
    @SerializedName("flatid") val flatId: Int?,
    @SerializedName("objectid") val objectId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String,
    @SerializedName("systemsid") val systemsId: ArrayList<Int>?
): Serializable

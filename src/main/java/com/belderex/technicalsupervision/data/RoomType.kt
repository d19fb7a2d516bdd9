package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields by the serialized names, so renaming a property is safe but changing a key
 * breaks parsing; nullable fields may be absent.
 */
data class RoomType(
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

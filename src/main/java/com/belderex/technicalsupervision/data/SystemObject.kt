package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * The JSON key "id" becomes systemType, so the server id is the type.
 */
data class SystemObject (
    @SerializedName("id")
    val systemType: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("modified")
    val modified: Calendar? = null,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("rskrid")
    val rskrid: Int?,
    @SerializedName("abbr")
    val abbr: String?,
    @SerializedName("abbrorder")
    val abbrOrder: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?
): Serializable, Comparable<AddressObject> {

    /**
     * Compares only by title against AddressObject, not SystemObject, so sorting ignores number
     * and abbrOrder.
     */
    override fun compareTo(other: AddressObject): Int {
        return title.compareTo(other.title)
    }
}

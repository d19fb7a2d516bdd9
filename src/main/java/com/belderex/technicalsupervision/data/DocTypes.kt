package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable with var deleted, so copies passed around can be flagged deleted independently of
 * their source.
 */
data class DocTypes(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("rskrid")
    val rskrid: Int?,
    @SerializedName("statuschangingallowed")
    val statusChangingAllowed: Boolean?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

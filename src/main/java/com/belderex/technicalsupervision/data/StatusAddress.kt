package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON "code" key fills statusType; any field may be null after parsing except id.
 */
data class StatusAddress(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val statusType: StatusType?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

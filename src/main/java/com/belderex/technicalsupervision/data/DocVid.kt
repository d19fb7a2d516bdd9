package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; title and deleted may be absent in JSON.
 */
data class DocVid(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
)

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Lowercase keys like "allowedinmobile" differ from property names, so annotations are required;
 * nullable fields tolerate missing keys.
 */
data class DocStatusDictionary(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("docvid")
    val docVid: Int?,
    @SerializedName("doctypeid")
    val docTypeid: Int?,
    @SerializedName("allowedinmobile")
    val allowedInMobile: Boolean?,
    @SerializedName("deleted")
    var deleted: Boolean?
)

/*
 * Gson model whose properties bind to the capitalized JSON names in SerializedName; every field,
 * including the timeout seconds, is kept as String.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class LoginData (
    @SerializedName("FormDigestTimeoutSeconds") val formDigestTimeoutSeconds: String,
    @SerializedName("FormDigestValue") val formDigestValue: String,
    @SerializedName("LibraryVersion") val libraryVersion: String,
    @SerializedName("SiteFullUrl")val siteFullUrl: String,
    @SerializedName("WebFullUrl") val webFullUrl:String
)

/*
 * Error payload holding a code string and a nested Message, both nullable.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: Message?
)

/*
 * Gson target for a reply that carries an error flag, error text and a document list. All three
 * fields are nullable, so a reply that lacks any of these keys still parses.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class RskrDocResponse(
    @SerializedName("Error")
    val error: String?,

    @SerializedName("HasError")
    val hasError: Boolean?,

    @SerializedName("RSKRDocList")
    val rskrDocList: ArrayList<RskrDoc>?
)

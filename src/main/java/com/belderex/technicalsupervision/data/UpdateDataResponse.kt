/*
 * Response holding a ListTables payload plus two counts, each null when absent from the JSON.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateDataResponse(
        @SerializedName("data") val data: ListTables?,
        @SerializedName("totalDataCount") val totalDataCount: Int?,
        @SerializedName("dataCount") val dataCount: Int?
) : BaseData(), Serializable

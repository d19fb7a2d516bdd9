package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CauseOfFailureObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("reasondeletednum")
    var reasonDeleted: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
) : Serializable {
}

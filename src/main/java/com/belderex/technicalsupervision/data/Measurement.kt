package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * deleted is nullable and mutable, so absence in the JSON is distinct from false.
 */
data class  Measurement(
    @SerializedName("id") val id:Int,
    @SerializedName("title") val title:String,
    @SerializedName("deleted") var deleted:Boolean?
)

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Keys are capitalised unlike other payloads; modified defaults to null when absent from the data.
 */
data class WorkType(
    @SerializedName("Id") val id: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Modified") val modified: Calendar? = null
)

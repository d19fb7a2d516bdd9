/*
 * Minimal id and title pair for lookups.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id accepts either "id" or "Id", but title accepts only lowercase "title".
 */
data class BaseShortObject(
    @SerializedName(value = "id", alternate = ["Id"])
    val id: Int?,
    @SerializedName("title")
    val title: String?
) : Serializable

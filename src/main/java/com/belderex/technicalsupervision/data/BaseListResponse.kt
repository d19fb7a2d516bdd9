/*
 * Generic list response that reads both a "d" container and a "data" list.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two separate JSON keys feed resultsContainer and data. The counts are nullable.
 */
data class BaseListResponse<T>(
    @SerializedName("d")
    val resultsContainer: Results<T>,
    @SerializedName("data")
    val data: ArrayList<T>?,
    @SerializedName("totalDataCount")
    val totalDataCount: Int?,
    @SerializedName("dataCount")
    val dataCount: Int?
) : BaseData(), Serializable

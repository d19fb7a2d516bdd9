/*
 * Wraps a payload of type T found under "data".
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike BaseObjectResponse, the payload key is "data", not "d".
 */
data class BaseResponse<T>(
    @SerializedName("data")
    val data: T
) : BaseData(), Serializable

/*
 * Common status fields inherited by the response wrappers.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Subclasses call BaseData() with no arguments, so code and message come only from the JSON keys.
 */
open class BaseData(
    @SerializedName("code")
    val code: Int = 200,
    @SerializedName("message")
    val message: String? = null
) : Serializable

/*
 * Wraps a single payload of type T read from the "d" key.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * deleted has no serialized name, so it binds to the key "deleted".
 */
data class BaseObjectResponse<T>(
    @SerializedName("d")
    val data: T,
    var deleted: Boolean?
) : BaseData(), Serializable

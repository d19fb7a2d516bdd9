/*
 * Shared base for API objects with capitalized Id and Title keys.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and -1 and "-" stay when the
 * keys are absent.
 */
open class BaseApiObject(
    @SerializedName("Id")
    val id: Int = -1,
    @SerializedName("Title")
    val title: String = "-"
)

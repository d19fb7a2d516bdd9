/*
 * Open, Serializable wrapper that Gson fills from JSON whose top-level object holds a single
 * "response" member.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class RootYandexResponse(
    @SerializedName("response")
    val response: YandexResponse,
) : Serializable

/*
 * Generic Gson wrapper holding a nullable results list and the string read from the __next key.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Results<T>(

    @SerializedName ("results") val results:ArrayList<T>?,

    @SerializedName ("__next") val next: String?

): Serializable

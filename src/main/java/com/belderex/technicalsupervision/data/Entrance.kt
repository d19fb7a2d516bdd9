/*
 * Gson-read entrance id with an optional number, marked Serializable for Java serialization.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Entrance(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number:Int?
): Serializable

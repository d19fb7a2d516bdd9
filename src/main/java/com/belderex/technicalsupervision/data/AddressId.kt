/*
 * Wraps a single integer read from the JSON key Id.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddressId (
    @SerializedName("Id")
    val id:Int
): Serializable

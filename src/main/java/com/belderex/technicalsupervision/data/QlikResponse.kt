/*
 * Holds the user directory, user id and ticket read by Gson; each may be null.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QlikResponse(
    @SerializedName("UserDirectory")
    val userDirectory: String?,
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("Ticket")
    val ticket: String?
) : Serializable

/*
 * Serializable user parsed by Gson from capitalised JSON keys "Id", "Title" and "LoginName".
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("Id") var id: Int?,
        @SerializedName("Title") val title: String?,
        @SerializedName("LoginName") val loginName: String?
) : Serializable

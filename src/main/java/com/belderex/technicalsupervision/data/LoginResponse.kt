/*
 * Gson reads the JSON field data into token, which may be null.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class LoginResponse(@SerializedName("data") val token: String?)

/*
 * Wraps the LoginData found under the JSON key GetContextWebInformation.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class ContextWebInformation (
  @SerializedName("GetContextWebInformation") val loginData: LoginData
)

/*
 * Gson target for a response carrying one integer under "Id".
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class IdResponse(@SerializedName("Id") val id: Int)

/*
 * Pairs a contract ID string with an integer work ID read from JSON; either may be null.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContractWork(
    @SerializedName("ContractId") val contractId: String?,
    @SerializedName("WorkId") val workId: Int?
): Serializable {

}

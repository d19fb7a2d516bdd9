/*
 * Gson-mapped indicator value for a flat or a room in a flat, identified by objectId and
 * indicatorId.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndicatorForFlat(
    @SerializedName("flatid")
    val flatId: Int?,
    @SerializedName("roominflatid")
    val roomInFlatId: Int?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("indicatorbyroomtypeid")
    val indicatorId: Int?,
    var systemId: Int? = null,
    @SerializedName("objectid")
    val objectId: Int?
) : Serializable {
    /**
     * These titles are body properties, so equals, hashCode, toString and copy ignore them.
     */
    var indicatorTitle: String? = null
    var roomTitle: String? = null
}

/*
 * Holds one status record for a system on an object, read from JSON by Gson through the lower-case
 * key names. Every constructor field is nullable, so a key missing from the JSON leaves that field
 * null.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class SystemStatusRSKR(
    @SerializedName("objectid")
    val objectId:Int?,

    @SerializedName("systemid")
    val systemId:Int?,

    @SerializedName("contractorid")
    val contractorId:Int?,

    @SerializedName("objectsystemid")
    val objectSystemId:Int?,

    @SerializedName("statusid")
    val statusId:Int?,
    @SerializedName("statuschangeddate")
    val changedDate: Calendar? = null,

    @SerializedName("realstartworkdate")
    val realStartWorkDate:Calendar?,

    @SerializedName("realfinishworkdate")
    val realFinishWorkDate: Calendar?,

    @SerializedName("percent")
    val percent:Int?,

    @SerializedName("realstartworkdatetimechange")
    val realStartWorkDateTimeChange:Calendar?,

    @SerializedName("realfinishworkdatetimechange")
    val realFinishWorkDateTimeChange: Calendar?,

    @SerializedName("percentdatetime")
    val percentDateTime:Calendar?,

    @SerializedName("created")
    val created:Calendar?
){
    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode,
     * toString and copy ignore it. It has no SerializedName, so Gson can only match it by its
     * field name.
     */
    var statusTitle: String? = null
}

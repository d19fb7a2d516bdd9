package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

data class CheckResult(
    @SerializedName("title") val title: String?,
    @SerializedName("verificationdate") val date: Calendar?,
    @SerializedName("resultflagid") val resultFlagId: RESULT_CHECK_ID,
    @SerializedName("verificationid") var verificationId: Int,
    @SerializedName("comment") val comment: String?,
    @SerializedName("deadline") val deadline: Calendar?,
    @SerializedName("eliminationdate") val eliminationDate: Calendar?,
    var systemId: Int = 0,
    @SerializedName("verificationresult") var generatedId: String = "",
    @SerializedName("mobileid") val mobileId: String?,
    @SerializedName("modified") var modified: Calendar,
    var rskrUser: String?,
    var deletePhoto: Boolean = false,
    var upload: Boolean? = false,
    @SerializedName("contractorid") val contractorId: Int?,
    @SerializedName("verifiedbyid") val verifiedById: Int?,
    @SerializedName("objectjobtypeid") val objectJobTypeId: Int,
    @SerializedName("objectid") val objectId: Int?,
    @SerializedName("deleted") var deleted: Boolean?,

    var dateKey: String = ""
) : Serializable {

}

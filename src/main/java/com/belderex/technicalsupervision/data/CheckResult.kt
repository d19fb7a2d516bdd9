/*
 * Describes one verification result as both a Room row in check_result_table and a Gson-mapped
 * JSON object. SerializedName gives the lowercase JSON keys, and ColumnInfo gives snake_case
 * column names for the contractor, verifier, job-type and object IDs. Fields without
 * SerializedName, such as systemId, rskrUser, deletePhoto, upload and dateKey, use their own names
 * as JSON keys.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * A row is identified by verificationId, object_job_type_id, generatedId and dateKey together.
 * Results that share a verificationId but differ in job type or dateKey are stored as separate
 * rows; object_job_type_id defaults to 0 in the schema.
 */
@Entity(tableName = "check_result_table", primaryKeys = ["verificationId", "object_job_type_id", "generatedId", "dateKey"])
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
    @ColumnInfo(name = "contractor_id")
    @SerializedName("contractorid") val contractorId: Int?,
    @ColumnInfo(name = "verified_by_id")
    @SerializedName("verifiedbyid") val verifiedById: Int?,
    @ColumnInfo(name = "object_job_type_id", defaultValue = "0")
    @SerializedName("objectjobtypeid") val objectJobTypeId: Int,
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid") val objectId: Int?,
    @SerializedName("deleted") var deleted: Boolean?,

    var dateKey: String = ""
) : Serializable {

}

/*
 * Room entity for accept_fact_table rows that Gson also maps to and from JSON: @SerializedName
 * sets the JSON keys, @ColumnInfo gives three columns snake-case names, and the other columns use
 * the property names.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * Room generates id on insert when it is 0, so new records should be built with id 0; upload
 * starts as false, while deleted has no default.
 */
@Entity(tableName = "accept_fact_table")
data class AcceptFact(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Int,
    @SerializedName("verificationresult")
    val verificationId: String?,
    @SerializedName("title")
    var title: String,
    @SerializedName("acceptancedate")
    val acceptDate: Calendar?,
    @SerializedName("factvalue")
    var fact: Float?,
    var percent: Int,
    @SerializedName("modified")
    val modified: Calendar,
    var upload: Boolean? = false,
    @ColumnInfo(name = "acceptance_id")
    @SerializedName("acceptanceplanid")
    val acceptancePlanId: Int?,
    @ColumnInfo(name = "verified_by_id")
    @SerializedName("verifiedbyid")
    val verifiedById: Int?,
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid")
    val objectId: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

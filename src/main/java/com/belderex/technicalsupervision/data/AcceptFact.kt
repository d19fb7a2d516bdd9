package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * Gson maps fields by the SerializedName keys; percent and upload have none, so they use their own
 * names. Serializable lets instances travel in Bundles or Intents.
 */
data class AcceptFact(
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
    @SerializedName("acceptanceplanid")
    val acceptancePlanId: Int?,
    @SerializedName("verifiedbyid")
    val verifiedById: Int?,
    @SerializedName("objectid")
    val objectId: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class IndicatorPlan(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("fact")var fact: Float?,
    @SerializedName("plan") var plan: Float?,
    var percent: Int = 0,//Процент
    var lastFact: Float,
    var factValue: String?,
    var lastPlan: Float?,
    var oldMeasurement: String?,
    @SerializedName("modified") var modified: Calendar? = null,
    var rskrUser: String?,
    @SerializedName("unittext") var newMeasurement: String?,
    var upload: Boolean? = false,
    @SerializedName("objectid") var objectId: Int?,
    @SerializedName("objectjobtypeid") var objectJobtypeId: Int?,
    @SerializedName("objectsystemid") var objectSystemId: Int?,
    @SerializedName("stageindicatorsid") var stageIndicatorsId: Int?,
    @SerializedName("deleted") val deleted: Boolean?
)

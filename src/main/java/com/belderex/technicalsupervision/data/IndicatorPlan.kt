/*
 * Describes one indicator's plan and fact values as a row of a Room table that Gson can also fill
 * from JSON. Gson maps the annotated fields from the named JSON keys and the others by their
 * property names.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.util.Calendar

/**
 * The id comes from the data and is not generated, so a second row with the same id conflicts.
 * Only objectId has a renamed column, object_id; the other columns take their property names.
 */
@Entity(tableName = "indicator_plan_table")
data class IndicatorPlan(
    @PrimaryKey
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
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid") var objectId: Int?,
    @SerializedName("objectjobtypeid") var objectJobtypeId: Int?,
    @SerializedName("objectsystemid") var objectSystemId: Int?,
    @SerializedName("stageindicatorsid") var stageIndicatorsId: Int?,
    @SerializedName("deleted") val deleted: Boolean?
)

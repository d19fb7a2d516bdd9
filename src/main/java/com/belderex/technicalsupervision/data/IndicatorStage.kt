/*
 * Room entity for indicator_stage_table, read by Gson, that links one indicator and its type to
 * stage ids.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.util.Calendar

/**
 * stageIds reads the single JSON key stageid but holds a list, so that JSON value must be an
 * array.
 */
@Entity(tableName = "indicator_stage_table")
data class IndicatorStage(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("modified")
    val modified: Calendar? = null,
    @SerializedName("indicatortype")
    val indicatorType: INDICATOR_TYPE?,
    @SerializedName("stageid")
    val stageIds: ArrayList<Int>?,
    @SerializedName("indicatorid")
    val indicatorId: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?,
)

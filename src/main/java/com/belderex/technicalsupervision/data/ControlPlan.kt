/*
 * Holds one control plan with its start date, deadline, title and object id, stored by Room and
 * mapped to JSON by Gson.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * With autoGenerate, an id of 0 lets Room assign the next key on insert, and only deleted can
 * change later.
 */
@Entity(tableName = "control_plan_table")
data class ControlPlan(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id : Int,
    @SerializedName("startdate")
    val startDate : Calendar?,
    @SerializedName("deadeLine")
    val deadLine : Calendar?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("objectid")
    val objectId: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
)

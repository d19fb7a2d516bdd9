/*
 * Holds one archived indicator row that compares a plan against a fact. Room stores the row in
 * indicator_plan_table_archive and Gson reads it from JSON. clone turns the row back into an
 * IndicatorPlan.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * Gson fills the annotated properties from the listed JSON keys. The properties with no
 * annotation, such as percent, lastFact, factValue and rskrUser, match keys with their own names
 * under Gson's default naming.
 */
@Entity(tableName = "indicator_plan_table_archive")
data class IndicatorPlanArchive (
    @PrimaryKey
    @SerializedName("techsvnid")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("fact")
    var fact: Float?,
    @SerializedName("plan")
    var plan: Float?,
    @SerializedName("objectjobtypeid")
    val objectJob: Int?,
    @SerializedName("systemsid")
    var systems: Int?,
    @SerializedName("stageindicatorsid")
    var stageIndicator: Int?,
    var percent: Int = 0,
    var lastFact: Float,
    var factValue: String?,
    var lastPlan: Float?,
    var oldMeasurement: String?,
    @SerializedName("modified")
    var modified: Calendar? = null,
    @SerializedName("objectid")
    var userObject: Int?,
    var rskrUser: String?,
    @SerializedName("unittext")
    var newMeasurement: String?,
    @SerializedName("objectsystemid")
    val objectSystem: Int?,
    var upload: Boolean? = false,
    @SerializedName("deleted")
    val deleted: Boolean?
) : Serializable{
    fun clone(): IndicatorPlan {
        // The arguments are positional, so they must follow the order of IndicatorPlan's
        // constructor rather than this class's field order. For example, percent is passed fifth
        // here.
        return IndicatorPlan(
            id,
            title,
            fact,
            plan,
            percent,
            lastFact,
            factValue,
            lastPlan,
            oldMeasurement,
            modified,
            rskrUser,
            newMeasurement,
            upload,
            userObject,
            objectJob,
            objectSystem,
            stageIndicator,
            deleted,
        )
    }
}

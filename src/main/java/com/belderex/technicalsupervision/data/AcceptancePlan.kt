/*
 * Room table of plan ids and titles, read from JSON keys ID and Title.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "acceptance_plan_table")
data class AcceptancePlan(
    @PrimaryKey
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Title")
    val title: String?
)

/*
 * Holds a plan modification record that is both stored as a Room row in modify_plan_table and
 * mapped by Gson, with each SerializedName fixing the JSON key. modDate, user, unitText and
 * modified default to null when the object is built in Kotlin code.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The primary key is the id read from JSON rather than one generated by Room, so records with
 * equal ids map to one row.
 */
@Entity(tableName = "modify_plan_table")
data class ModifyPlan(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("idev")
    val idev: String?,
    @SerializedName("newval")
    val newVal: String?,
    @SerializedName("moddate")
    val modDate: Calendar? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("unittext")
    val unitText: String? = null,
    @SerializedName("modified")
    val modified: Calendar? = null,
    @SerializedName("objectid")
    val objectId: Int?,
    @SerializedName("idplanid")
    val planId: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?
)

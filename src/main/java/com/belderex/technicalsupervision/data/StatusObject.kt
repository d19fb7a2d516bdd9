/*
 * Describes one status record that Gson fills from JSON and Room stores as a row of
 * statuses_table, keyed by id, and it is Java-serializable.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key statusdeletednum fills statusDeleted, a field separate from the deleted flag.
 */
@Entity(tableName = "statuses_table")
data class StatusObject (
    @PrimaryKey
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String?,
    @SerializedName("color")
    val color: Int?,
    @SerializedName("statusdeletednum")
    var statusDeleted: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

/*
 * Models a stage that Gson parses from JSON and Room keeps in stage_table under the server id,
 * while the count and lastDate fields have no @SerializedName, so Gson matches them by their
 * Kotlin names.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "stage_table")
data class Stage(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("activity")
    val activity: Boolean,
    @SerializedName("sortorder")
    var sortOrder: Int,
    @SerializedName("kvol")
    var kvol: Float,
    var remarksCount: Int? = 0,
    var lastDate: Calendar?,
    var totalCount: Int? = 0,
    var passedCount: Int? = 0,
    @SerializedName("modified")
    val modified: Calendar? = null,
    @SerializedName("needentrance")
    val needEntrance: Boolean?,
    @SerializedName("needfloor")
    val needFloor: Boolean?,
    @SerializedName("needflat")
    val needFlat: Boolean?,
    @SerializedName("qcontrollinktext")
    val qControlLinkText: String?,
    @SerializedName("stagetype")
    val stageType: STAGE_TYPE,
    @SerializedName("technologyid")
    val technologyId: ArrayList<Int>?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable {
    /**
     * Declared in the class body, so Room skips it and data-class equals, hashCode and copy ignore
     * it, and copy resets it to false.
     */
    @Ignore
    var deletePhoto: Boolean = false
    /**
     * Likewise kept out of the table and out of equality, and it starts as a new empty list for
     * each instance.
     */
    @Ignore
    var emptyChecks: ArrayList<CheckResult> = ArrayList()
}

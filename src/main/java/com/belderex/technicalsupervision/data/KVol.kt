/*
 * Row of kvol_table in Room, also mapped from JSON by Gson, and Serializable so it can be passed
 * as a whole object.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the key from "id" or "Id". Every field except id is nullable, and kvol and deleted
 * can be changed in place.
 */
@Entity(tableName = "kvol_table")
data class KVol(
    @PrimaryKey
    @SerializedName(value = "id", alternate = ["Id"])
    val id: Int,
    @SerializedName("kvol")
    var kvol: Float?,
    @SerializedName("sortorder")
    val sortOrder: Int?,
    @SerializedName("stageid")
    val stageId: Int?,
    @SerializedName("technologyid")
    val technologyId: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
    ) : Serializable {
}

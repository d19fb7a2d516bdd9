/*
 * Room row in "location_table" and Gson-parsed position of a user, with a display title that is
 * never stored.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * The primary key is userId rather than id, so the table holds one row per user, and a new row
 * with the same userId has a key clash.
 */
@Entity(tableName = "location_table")
data class UserLocation(
        @SerializedName("id") val id: Int,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("created") val created: Calendar?,
        @SerializedName("iscurrent") val isCurrent: Boolean,
        @PrimaryKey
        @ColumnInfo(defaultValue = "0")
        @SerializedName("userid") var userId: Int
) : Serializable {

    @Ignore
    var userTitle: String? = null

}

/*
 * A Room table whose only column, the primary key, comes from JSON "ID".
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "object_system_id")
data class ObjectSystemId(
    @PrimaryKey
    @SerializedName("ID")
    val id: Int
)

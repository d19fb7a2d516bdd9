/*
 * Stores a notification type as a Room row keyed by id, with each column's JSON key set by
 * SerializedName. Only deleted is mutable and nullable.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "notification_type_table")
class NotificationType(
    @PrimaryKey
    @SerializedName("id")
         val id: Int,
    @SerializedName("title")
         val title: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("deleted")
         var deleted: Boolean?
)

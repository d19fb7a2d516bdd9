/*
 * Holds a received notification as a Room row and as a Serializable object. isRead and isShow are
 * local flags with no JSON key. Both helpers read subjectIds as a comma-separated list.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

@Entity(tableName = "notification_table")
class Notification(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("created")
    val created: Calendar,
    var isRead: Boolean = false,
    @SerializedName("subjectids")
    var subjectIds: String,
    @SerializedName("notificationtypeid")
    val notificationTypeId: Int?,
    var isShow: Boolean = false
) : Serializable {

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device language, then
     * splits on commas. For example, "Roles,Units" gives [roles, units]. Spaces are not trimmed,
     * and an empty string gives one empty entry.
     */
    fun getDictionaryName(): ArrayList<String> {
        return ArrayList(subjectIds.lowercase(Locale.ROOT).split(","))
    }

    /**
     * Returns the first id as an Int, so "12,7" gives 12, and an empty string gives 0. A
     * non-numeric first entry throws NumberFormatException.
     */
    fun getSubjectID(): Int {
        val ids = subjectIds.split(",")
        return if (subjectIds.isNotEmpty() && ids.isNotEmpty()) {
            ids.get(0).toInt()
        } else 0
    }
}

/*
 * Stores one signed-in user as a Room row keyed by the user id. Gson accepts either lowercase or
 * capitalised JSON keys through the alternates. hash, login and lastSynchronizeDate have no
 * SerializedName, so Gson reads them by property name. getDateParam turns the last sync time into
 * a filter string for later requests.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.ext.ui.dateFilterFormat
import java.util.Calendar

@Entity(tableName = "user_table")
data class NewUser(
    @SerializedName(value = "rskrid", alternate = ["RSKRID"])
    var rskrid: String,
    @SerializedName(value = "techsvnusername", alternate = ["TechSvnUserName"])
    var title: String?,
    @PrimaryKey
    @SerializedName(value = "techsvnuserid", alternate = ["TechSvnUserId"])
    var id: Int,
    var hash: String,
    var lastSynchronizeDate: Calendar?,
    var login: String?,
    @SerializedName(value = "role", alternate = ["Role"])
    var role: String?,
    @SerializedName(value = "roletype", alternate = ["RoleType"])
    var roleType: String?
)
{
    /**
     * Returns null before any sync, so callers can leave out the filter. Otherwise it builds
     * "Modified gt datetime'…'" from dateFilterFormat after removing every plus sign.
     */
    fun getDateParam(): String? = lastSynchronizeDate?.let {
        "Modified gt datetime'" + it.dateFilterFormat().replace("+","") + "'"
    }
}

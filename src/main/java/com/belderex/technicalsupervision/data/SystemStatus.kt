/*
 * Room entity and Gson-mapped record of one system's work status, with a single mutator that
 * stamps edit metadata before the row is uploaded. fillFileds takes the current user from
 * preferences and the device id, applies the new percent, sets or clears the finish date, and
 * flags the row for upload. Reaching 100 percent also posts a local notification if the app may
 * post notifications.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.createNotification
import com.belderex.technicalsupervision.ext.text.androidId
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import java.io.Serializable
import java.util.Calendar

@Entity(tableName = "system_status_table")
data class SystemStatus(
    @PrimaryKey
    @SerializedName("id") val id: Long,
    @SerializedName("title") var title: String?,
    @SerializedName("factstartdate") var factStartDate: Calendar?,
    @SerializedName("factfinishdate") var factFinishDate: Calendar?,
    @SerializedName("tabletid") var tabletID: String?,
    @SerializedName("dateedit") var dateEdit: Calendar?,
    @SerializedName("percentfact") var percent: Int?,
    var lat : Double?,
    var lon : Double?,
    var upload : Boolean? = false,
    @ColumnInfo(name = "object_id")
    @SerializedName("objectid")
    var objectId: Int?,
    @ColumnInfo(name = "reson_id")
    @SerializedName("resonid")
    var reasonId: Int?,
    @ColumnInfo(name = "status_id")
    @SerializedName("statusid")
    var statusId: Int?,
    @ColumnInfo(name = "system_id")
    @SerializedName("systemobjid") var systemObjId: Int?,
    @ColumnInfo(name = "userid")
    @SerializedName("userid") var userId: Int?,
    @ColumnInfo(name = "rskrUser")
    @SerializedName("rskruserid") var rskrUserId: String?,
    @SerializedName("deleted") var deleted : Boolean?,
) : Serializable {
    /**
     * Declared outside the constructor, so these display fields are left out of the data class
     * equals, hashCode, toString and copy.
     */
    var statusColor: Int? = null
    var statusDeleted: Int? = null
    var reasonDeleted: Int? = null
    var statusTitle: String? = null
    var reasonTitle: String? = null

    fun fillFileds(percent: Int?) {
        val pref: Preferences by PreferencesProvider()
        // factFinishDate below is assigned this same Calendar object, so changing one later also
        // changes the other.
        dateEdit = Calendar.getInstance()
        userId =
            pref.currentUser?.id ?: 0
        rskrUserId =
            pref.currentUser?.rskrid ?: ""
        tabletID = androidId()

        // The date is set only on a change to 100. For example, 80 to 100 sets factFinishDate to
        // now, while 100 to 100 keeps the existing date.
        if (percent == 100 && this.percent != percent) {
            factFinishDate = dateEdit

            val context: Context by ContextProvider()
            val notification = context.createNotification(text = "Установлена дата фактического завершения работ ${dateEdit!!.dateShortFormat()}", requestPermission = false)
            val notificationManager = NotificationManagerCompat.from(context)
            // Without POST_NOTIFICATIONS permission, the method still applies the percent and the
            // upload flag, then returns early.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                this.percent = percent
                this.upload = true
                return
            }
            // The notification id is the edit time in milliseconds cut down to an Int.
            notificationManager.notify(dateEdit!!.timeInMillis.toInt(), notification)
        }
        // A drop below 100 clears the finish date, for example 100 to 90. A null percent leaves
        // both percent and date unchanged.
        if ((percent != null) && (percent < 100) && (this.percent != percent)) {
            factFinishDate = null
        }
        if (percent != null) {
            this.percent = percent
        }
        // Every call marks the row as pending upload, even when percent is null.
        this.upload = true



    }
}

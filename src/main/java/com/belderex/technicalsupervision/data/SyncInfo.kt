/*
 * Records, per request type, when that type last synced successfully, and formats that time for
 * display. Room stores one row per RequestType in sync_table.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Entity(tableName = "sync_table")
data class SyncInfo(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val requestType: RequestType,
    val lastSuccessSync: Calendar?) {
    val formatLastSuccessSync: String
        get() {
            // A new formatter is made on each read, so no formatter instance is shared between
            // callers; month names follow the device locale.
            val df = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
            // Without a recorded time the text is a single dash.
            return if (lastSuccessSync != null) df.format(lastSuccessSync.time) else "-"
        }
}

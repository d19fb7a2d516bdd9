/*
 * Models an address status that Gson parses from JSON, mapping the "code" key onto statusType, and
 * Room stores in address_status_table keyed by the server id.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "address_status_table")
data class StatusAddress(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val statusType: StatusType?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
): Serializable

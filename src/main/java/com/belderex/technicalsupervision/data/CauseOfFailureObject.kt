/*
 * Room entity in table cause_of_failure, keyed by id, which Gson also fills from JSON; the server
 * key reasondeletednum goes into reasonDeleted. BindingObjectSystem also embeds it.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "cause_of_failure")
data class CauseOfFailureObject(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("reasondeletednum")
    var reasonDeleted: Int?,
    @SerializedName("deleted")
    var deleted: Boolean?
) : Serializable {
}

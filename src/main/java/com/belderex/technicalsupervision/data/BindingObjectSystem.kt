/*
 * Holds one record that links an object, a system and a contractor by their ids, with dates, stage
 * and remark counts and flags. It is both a Room row in bindings_table and a Gson-parsed record.
 * Annotated fields read the server's JSON keys, while the stage counts, remark count, factual work
 * dates and upload and download flags have no explicit JSON key.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * The id is stored in column object_system_bind. The embedded status and cause-of-failure get
 * prefixed columns, so the cause's own id, title and deleted fields do not clash with this row's.
 */
@Entity(tableName = "bindings_table")
data class BindingObjectSystem(
    @PrimaryKey
    @ColumnInfo(name = "object_system_bind")
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("dogovor")
    val dogovor: String?,
    @field:SerializedName("startdate")
    val startDate: Calendar?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("finishdate")
    val finishDate: Calendar?,
    @field:SerializedName("rskrname")
    val rskrName: String?,
    @field:SerializedName("rskrid")
    val rskrid: String?,
    var totalStage: Int?,
    var passedStage: Int?,
    var remarksCount: Int?,
    var factualDateStartWorks: Calendar? = null,
    var factualDateFinishWorks: Calendar? = null,
    @field:SerializedName("percent")
    var percent: Int?,
    @Embedded(prefix = "state_works_on_system_")
    var stateWorksOnSystem: StatusObject? = null,
    @Embedded(prefix = "case_failure_")
    var caseFailure: CauseOfFailureObject? = null,
    @field:SerializedName("modified")
    val modified: Calendar? = null,
    var upload: Boolean?,
    var downloadArchive: Boolean?,
    @ColumnInfo(name = "object_id")
    @field:SerializedName("objectid")
    val objectId: Int?,
    @ColumnInfo(name = "system_id")
    @field:SerializedName("systemid")
    val systemId: Int?,
    @ColumnInfo(name = "contractor_id")
    @field:SerializedName("contractorid")
    val contractorId: Int?,
    @field:SerializedName("deleted")
    val deleted: Boolean?
) : Serializable {

    // Room skips this field because of @Ignore, so it is null after every load until code sets it
    // in memory.
    @Ignore
    var bindingTechnology: BindObjectTechnology? = null
    // These three titles are not ignored, so Room stores them as columns even though the
    // constructor does not take them.
    var contractorTitle: String? = null
    var systemTitle: String? = null
    var objectTitle: String? = null
}

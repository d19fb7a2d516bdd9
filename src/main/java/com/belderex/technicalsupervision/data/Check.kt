/*
 * Describes one check both as a Room row in check_table and as a Gson record whose JSON keys come
 * from the SerializedName values. It is Serializable so it can be passed whole. The two Ignore
 * fields live only in memory.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * The key is the pair id and localMobileId, so rows may share an id if localMobileId differs.
 */
@Entity(tableName = "check_table", primaryKeys = ["id", "localMobileId"])
data class Check(
    @SerializedName("id")
    var id: Int,

    @SerializedName("title")
    var title: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("prescription")
    var prescription: String?,

    @SerializedName("methodlink")
    val methodLink: String?,

    @SerializedName("mobileid")
    var mobileId: String?,

    @SerializedName("modified")
    val modified: Calendar? = null,

    @SerializedName("usercheck")
    val userCheck: Int,

    var localMobileId: String,

    @SerializedName("sortorder")
    val sortOrder: Int?,

    var upload: Boolean? = false,

    @ColumnInfo(name = "stage_id")
    @SerializedName("stageid")
    var stageId: Int?,

    @SerializedName("deleted")
    var deleted: Boolean?) : Serializable {

    /**
     * Not stored by Room, so a loaded row reads 0.
     */
    @Ignore
    var violationDate: Long = 0
    /**
     * Not stored either; a loaded row holds NONE.
     */
    @Ignore
    var resultId: RESULT_CHECK_ID = RESULT_CHECK_ID.NONE
}

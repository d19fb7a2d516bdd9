/*
 * Gson-mapped flat record that also carries its rooms, documents, room types, indicators and work
 * dates, and is Serializable so it can be passed whole. Entrance, floor and contractor are body
 * properties, so they stay outside equals, hashCode, toString and copy, start as null and must be
 * assigned after construction. The helper checks read only the rooms, indicators and docs lists.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

data class ResultFlat(
    @SerializedName("comment")
    val comment: String?,

    @SerializedName("entranceid")
    val entranceId: Int?,

    @SerializedName("floorid")
    val floorId: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("nextvisitdate")
    val nextVisitDate: Calendar?,

    @SerializedName("noaccess")
    val noAccess: Boolean,

    @SerializedName("nodecision")
    val noDecision: Boolean,

    @SerializedName("number")
    val number: String,

    @SerializedName("objectid")
    val objectId: Int?,

    @SerializedName("flatorder")
    val order: Int?,

    @SerializedName("owner")
    val owner: String?,

    @SerializedName("phones")
    val phones: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: Int?,

    @SerializedName("contractorid")
    val contractorid: Int?,

    var rooms: ArrayList<Room>,

    var docs:ArrayList<FlatDoc>?,

    var roomTypes:ArrayList<RoomType>? = null,

    var indicators:ArrayList<IndicatorForFlat>?,

    var dates:ArrayList<WorkDateForFlat>?

) : Serializable{

    /**
     * Body property, so a copy() of this flat starts with it null again.
     */
    var entrance:Entrance? = null

    var floor:Floor? = null

    /**
     * True when any room has a non-empty systemsId list, or when indicators holds an entry with
     * indicatorId 1 whose value is not the string "0". For example, rooms that all have null
     * systemsId plus an indicator (1, "5") give true, while (1, "0") alone gives false.
     */
    fun haveSystem():Boolean{
        var have = rooms.any { it.systemsId.isNullOrEmpty() == false }
        val mains = indicators?.filter { it.indicatorId == 1 && it.value != "0" }
        if(mains.isNullOrEmpty() == false) have = true
        return have
    }

    var contractor:BaseShortObject? = null

    fun haveNoAccessDoc():Boolean{
        // A null docs list gives false, the same as a list with no matching type.
        return docs?.any{it.docType == FlatDocType.ACT__NO_ACCESS.id} ?: false
    }

    fun haveCompletedDoc():Boolean{
        return docs?.any{it.docType == FlatDocType.ACT_WORK_COMPLETE.id} ?: false
    }


}

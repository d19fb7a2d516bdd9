/*
 * Describes one address object that is both a Room row in address_table and a Gson model read via
 * the @SerializedName keys. Fields without those keys (dates, coordinates, isUpdated,
 * lastSynchronizeDate, needUpload) have no server key name. The body holds display titles and two
 * @Ignore flags. fillFields carries local sync state between copies. The check methods test
 * usersid against the current user from PreferencesProvider.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.text.correctAddress
import java.io.Serializable
import java.util.Calendar

/**
 * Класс адресного объекта
 * Класс содержит всю основную информацию об адресных объектах
 */
@Entity(tableName = "address_table")
data class AddressObject(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("hasprojectdocs")
    val hasProjectDocs: Boolean,
    @SerializedName("psdlink")
    val psdLink: String?,
    @SerializedName("statusid")
    val statusId: Int?,
    @SerializedName("modified")
    val modified: Calendar? = null,
    var deadLine: Calendar?,
    var startDate: Calendar?,

    var lastChangeDate: Calendar?, // Дата последнего редактирования пользователем!!
    var latitude: Double?,
    var longitude: Double?,
    var isUpdated: Boolean?,
    var lastSynchronizeDate: Calendar?,

    @SerializedName("drains")
    val drains: Int?,
    @SerializedName("heatersections")
    val heaterSections: Int?,

    @SerializedName("entrances")
    var entrances: Int?,
    @SerializedName("mancompany")
    var manCompany: String?,
    @SerializedName("series")
    var series: String?,
    @SerializedName("year")
    var year: Int?,
    @SerializedName("floors")
    var floors: Int?,
    @SerializedName("elevators")
    var elevators: Int?,
    @SerializedName("flatsresidental")
    var flatsResidental: Int?,
    @SerializedName("flatsnonresidental")
    var flatsNonResidental: Int?,
    @SerializedName("arearesidental")
    var areaResidental: Int?,
    @SerializedName("areanonresidental")
    var areaNonResidental: Int?,
    @SerializedName("comission")
    var comission: String?,
    @SerializedName("rskrid")
    var rskrid: Int?,
    @SerializedName("usersid")
    var usersid: ArrayList<Int>?,
    @SerializedName("customuserid")
    var customUserId: ArrayList<Int>?,
    var needUpload: Boolean? = false,
    @ColumnInfo(name = "district_id")
    @SerializedName("districtid")
    var districtId: Int?,
    @ColumnInfo(name = "region_id")
    @SerializedName("regionid")
    var regionId: Int?,

    @SerializedName("deleted")
    val deleted: Boolean?

) : Serializable, Comparable<AddressObject> {
    // Sorts by title alone, using String.compareTo, which is case-sensitive by character code, so
    // "B" comes before "a". Two objects with the same title compare as 0 even when other fields
    // differ, so a sorted set keeps only one of them.
    override fun compareTo(other: AddressObject): Int {
        return this.title.compareTo(other.title)
    }


    var districtTitle: String? = null
    var regionTitle: String? = null
    var statusTitle: String? = null
    var statusCode: StatusType? = null
    var districtFullname: String? = null
    // Room skips these two flags, so they only live in memory and reset to false on every load.
    @Ignore
    var haveNonUploadDocumentStatus : Boolean = false
    @Ignore
    var haveNonUploadStatus : Boolean = false

    // Copies the four locally kept sync fields from anotherObject onto this one. Every server
    // field on this object stays unchanged.
    fun fillFields (anotherObject : AddressObject) {
        this.lastSynchronizeDate = anotherObject.lastSynchronizeDate
        this.isUpdated = anotherObject.isUpdated
        this.lastChangeDate = anotherObject.lastChangeDate
        this.needUpload = anotherObject.needUpload
    }
    fun checkTitle() = title.correctAddress()
    fun checkCurrentUser(): Boolean {
        // A new PreferencesProvider delegate is created on every call, so the current user is read
        // fresh each time.
        val localStorage by PreferencesProvider()
        if (usersid == null) return false
        usersid!!.forEach {
            // If no user is set, currentUser?.id is null and no Int equals it, so the method
            // returns false.
            if(it == localStorage.currentUser?.id) {
                return true
            }
        }
        return false
    }
    fun checkCurrentUserAndUpdated(): Boolean {
        val localStorage by PreferencesProvider()
        if (usersid == null) return false
        usersid!!.forEach {
            // Unlike checkCurrentUser, a missing user falls back to 0, so a usersid entry of 0
            // matches. The match also needs isUpdated == true. For example, usersid [0, 5] with no
            // user and isUpdated true gives true.
            if(it == (localStorage.currentUser?.id ?: 0) && isUpdated == true) {
                return true
            }
        }
        return false
    }


}

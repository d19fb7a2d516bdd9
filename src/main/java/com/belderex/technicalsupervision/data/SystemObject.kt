/*
 * Describes one system entry that Gson fills from JSON and Room keeps in system_table, with its
 * title, number, abbreviation and its ordering. It is Java-serializable and defines an ordering by
 * title.
 */
package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * The JSON key id and the table column id both map to systemType, which serves as the primary key.
 */
@Entity(tableName = "system_table")
data class SystemObject (
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val systemType: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("modified")
    val modified: Calendar? = null,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("rskrid")
    val rskrid: Int?,
    @SerializedName("abbr")
    val abbr: String?,
    @SerializedName("abbrorder")
    val abbrOrder: Int?,
    @SerializedName("deleted")
    val deleted: Boolean?
): Serializable, Comparable<AddressObject> {

    /**
     * Orders by plain String comparison of titles, which is case-sensitive, so "B" sorts before
     * "a".
     */
    override fun compareTo(other: AddressObject): Int {
        return title.compareTo(other.title)
    }
}

/*
 * Keeps one district as a row of district_table, with JSON keys for Gson and support for Java
 * serialization.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id is not generated, so the key comes from the source data, and every field is mutable.
 */
@Entity(tableName = "district_table")
data class District constructor(
    @PrimaryKey
    @SerializedName(value = "id")
    var id :Int,
    @SerializedName(value = "title")
    var title :String?,
    @SerializedName(value = "districtid")
    var districtId : Int?,
    @SerializedName(value = ("deleted"))
    var deleted : Boolean?
) :
    Serializable

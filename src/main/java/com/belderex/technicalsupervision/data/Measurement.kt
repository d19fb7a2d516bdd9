package com.belderex.technicalsupervision.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * deleted is nullable and mutable, so absence in the JSON is distinct from false.
 */
@Entity(tableName = "measurement_table")
data class  Measurement(
    @PrimaryKey
    @ColumnInfo(defaultValue = "0")
    @SerializedName("id") val id:Int,
    @SerializedName("title") val title:String,
    @SerializedName("deleted") var deleted:Boolean?
)

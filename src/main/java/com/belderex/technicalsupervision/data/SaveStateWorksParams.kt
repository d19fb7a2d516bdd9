/*
 * Carries the status fields that Gson writes out: the same JSON keys as SaveStateWorksEntity from
 * Title to DateEdit, plus a __metadata object. Callers may omit metadata, because the default
 * instance supplies the fixed type string.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class SaveStateWorksParams(
    @SerializedName("Title") val title: String,
    @SerializedName("SystemObjId") val systemObjId: Int,
    @SerializedName("StatusId") val statusId: Int,
    @SerializedName("ResonId") val resonId: Int,
    @SerializedName("FactStartDate") val factStartDate: String,
    @SerializedName("FactFinishDate") val factFinishDate: String,
    @SerializedName("TabletID") val tabletID: String,
    @SerializedName("DateEdit") val dateEdit: String,
    @SerializedName("__metadata") val metadata: SaveStateWorksMetadata = SaveStateWorksMetadata()
)

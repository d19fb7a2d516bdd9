/*
 * Holds one record parsed from JSON by Gson, which fills each property from the key named in its
 * SerializedName annotation rather than from the Kotlin name. Its nested metadata uses the
 * Metadata type, not SaveStateWorksMetadata.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "Id" and "ID" land in two separate fields, id and iD. All date-like values, such
 * as FactStartDate, Modified and Created, stay as raw strings and are not parsed here.
 */
data class SaveStateWorksEntity(
    @SerializedName("__metadata") val metadata: Metadata,
    @SerializedName("FileSystemObjectType") val fileSystemObjectType: Int,
    @SerializedName("Id") val id: Int,
    @SerializedName("ContentTypeId") val contentTypeId: String,
    @SerializedName("Title") val title: String,
    @SerializedName("SystemObjId") val systemObjId: Int,
    @SerializedName("StatusId") val statusId: Int,
    @SerializedName("ResonId") val resonId: Int,
    @SerializedName("FactStartDate") val factStartDate: String,
    @SerializedName("FactFinishDate") val factFinishDate: String,
    @SerializedName("TabletID") val tabletID: String,
    @SerializedName("DateEdit") val dateEdit: String,
    @SerializedName("ID") val iD: Int,
    @SerializedName("Modified") val modified: String,
    @SerializedName("Created") val created: String,
    @SerializedName("AuthorId") val authorId: Int,
    @SerializedName("EditorId") val editorId: Int,
    @SerializedName("OData__UIVersionString") val oDataUIVersionString: String,
    @SerializedName("Attachments") val attachments: Boolean,
    @SerializedName("GUID") val gUID: String
)

/*
 * Generic Gson wrapper for a titled list of T items and a url, whose alternate keys also accept
 * Data and DocType.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class FilesDocumentation<T>(
        @SerializedName(value = "Files", alternate = arrayOf("Data")) val filesList: ArrayList<T>?,
        @SerializedName(value = "Title", alternate = arrayOf("DocType")) val title: String?,
        @SerializedName("Url") val url: String?
)

/*
 * Gson-mapped entry holding Name, file and a Highlight list; Gson does not enforce the non-null
 * Kotlin types, so a missing key still leaves null.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PdfItemCheck(
    @SerializedName("Name")
    val name: String,

    @SerializedName("file")
    val file: String,

    @SerializedName("Highlight")
    val highlights: ArrayList<Highlight>
)

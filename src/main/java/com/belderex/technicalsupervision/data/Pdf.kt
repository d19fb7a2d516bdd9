/*
 * Gson wrapper for the nullable "Pdfs" list, left null when that key is absent.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Pdf(
    @SerializedName("Pdfs")
    val pdfs: ArrayList<PdfItemCheck>?
)

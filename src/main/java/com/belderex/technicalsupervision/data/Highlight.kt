/*
 * Gson reads a page number and its top and bottom border values from the keys Page, TopBorder and
 * BottomBorder.
 */
package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

data class Highlight(
    @SerializedName("Page")
    val page: Int,
    @SerializedName("TopBorder")
    val topBorder: Int,
    @SerializedName("BottomBorder")
    val bottomBorder: Int
)

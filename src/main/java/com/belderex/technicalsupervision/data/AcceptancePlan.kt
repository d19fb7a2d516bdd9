package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Server keys are capitalized here ("ID", "Title"), unlike the lowercase keys of other models;
 * renaming them breaks parsing.
 */
data class AcceptancePlan(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Title")
    val title: String?
)

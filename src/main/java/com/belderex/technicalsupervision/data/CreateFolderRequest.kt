package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the metadata under "__metadata", as {"type": ...}.
 */
data class CreateFolderRequest(
    @field:SerializedName("__metadata")
    val metadata: Metadata,

    @field:SerializedName("ServerRelativeUrl")
    val url: String)

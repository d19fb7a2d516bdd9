package com.belderex.technicalsupervision.data

import com.google.gson.annotations.SerializedName
import kotlin.Metadata

/**
 * Metadata here is kotlin.Metadata from the import, not a local type; Gson writes it under
 * "__metadata".
 */
data class CreateFolderRequest(
    @field:SerializedName("__metadata")
    val metadata: Metadata,

    @field:SerializedName("ServerRelativeUrl")
    val url: String)

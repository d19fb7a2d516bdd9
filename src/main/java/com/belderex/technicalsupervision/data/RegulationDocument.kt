/*
 * Holds a regulation document's title and preview image string as read-only values.
 */
package com.belderex.technicalsupervision.data

data class RegulationDocument(
    val title: String,
    val previewImage: String
)

package com.belderex.technicalsupervision.data

import java.util.Calendar

/**
 * Plain record with no serialization names; nullable fields may be absent, while id, path, type,
 * date, title and objectId are always set.
 */
data class GeneratedDoc(
    val id: Int,
    val path: String,
    val type: Int,
    val date: Calendar,
    val title: String,
    val contractor: String?,
    val dateAct: Calendar?,
    val objectId: Int,
    val dogovor: String?,
    val system: String?,
    val objectSystemId: Int?
)

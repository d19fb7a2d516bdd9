/*
 * Room entity holding one record per generated document: its stored path, type, creation date,
 * title and optional contractor, act date, contract and system fields, tied to an object id.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * With autoGenerate, Room assigns the id on insert when it is 0, and the Calendar fields need a
 * registered type converter.
 */
@Entity(tableName = "generate_doc_table")
data class GeneratedDoc(
    @PrimaryKey(autoGenerate = true)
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

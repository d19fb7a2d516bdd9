/*
 * Stores a document's local status against its object and, optionally, a flat.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * idDocument is the primary key, so each document has at most one row. A null idFlat means no flat
 * is set.
 */
@Entity(tableName = "local_flat_document")
class LocalFlatDocuments(
    @PrimaryKey
    var idDocument:Int,
    var idObject:Int,
    var status:Int,
    var idFlat:Int?
)

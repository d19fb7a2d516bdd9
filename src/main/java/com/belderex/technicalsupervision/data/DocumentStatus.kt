/*
 * Room row per document, keyed by docId, holding its status code, edit date, comment, user and
 * object.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity(tableName = "document_status_table")
data class DocumentStatus (

    @PrimaryKey
    var docId : Int,
    var dateEdit: Calendar?,
    var comment: String?,
    var userId: Int,
    var objectId: Int,
    var docStatusId: Int

)

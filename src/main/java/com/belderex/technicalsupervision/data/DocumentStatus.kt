package com.belderex.technicalsupervision.data

import java.util.Calendar

/**
 * Holds a document's status change; carries no Gson names, so property names are the JSON keys.
 */
data class DocumentStatus (

    var docId : Int,
    var dateEdit: Calendar?,
    var comment: String?,
    var userId: Int,
    var objectId: Int,
    var docStatusId: Int

)

package com.belderex.technicalsupervision.data

/**
 * Plain class, not data class: equality is by reference, and idFlat is null when no flat applies.
 */
class LocalFlatDocuments(
    var idDocument:Int,
    var idObject:Int,
    var status:Int,
    var idFlat:Int?
)

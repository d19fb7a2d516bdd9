/*
 * Lists the document categories, each with a fixed integer id from 0 to 6.
 */
package com.belderex.technicalsupervision.data

enum class LOAD_DOC_TYPE(val id:Int) {
    PSD(0),
    SMETA(1),
    EXEC_DOCUMENTATION(2),
    FLAT_DOCUMENTATION(3),
    ARCHIVE(4),
    PHOTO(5),
    RSKR_DOC(6)

}

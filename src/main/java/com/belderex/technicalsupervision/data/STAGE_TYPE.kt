/*
 * Stage kinds, each carrying a fixed integer id from 0 to 3.
 */
package com.belderex.technicalsupervision.data

enum class STAGE_TYPE(val id: Int) {
    ACCEPT_WORK(0),
    WORK_CITY(1),
    OTHER(2),
    WITHOUT_WORKTYPE_RECORD(3) ;

    /**
     * Builds an id-to-entry lookup once from values(). For example, IdMap[3] gives
     * WITHOUT_WORKTYPE_RECORD, and an id with no entry gives null.
     */
    object IdMap : Map<Int, STAGE_TYPE> by values().associateBy({it.id}, {it})
}

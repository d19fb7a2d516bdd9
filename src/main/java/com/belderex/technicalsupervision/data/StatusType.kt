/*
 * Fixed set of statuses, each pairing a numeric id with a color resource, with a lookup from id to
 * status.
 */
package com.belderex.technicalsupervision.data

import com.belderex.technicalsupervision.R

enum class StatusType(val id: Int, val colorId: Int) {
    NOT_STARTED(0, R.color.navigationTextColor),
    IN_WORK(1, R.color.green),
    CLOSED(2, R.color.red);

    /**
     * The map is built once from values(), so IdMap[1] gives IN_WORK and an unknown id gives null.
     */
    object IdMap : Map<Int, StatusType> by StatusType.values().associateBy({ it.id }, { it })
}

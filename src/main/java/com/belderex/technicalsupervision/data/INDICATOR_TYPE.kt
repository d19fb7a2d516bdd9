/*
 * Indicator kinds with integer ids; IdMap resolves an id to its kind, or null if the id is
 * unknown.
 */
package com.belderex.technicalsupervision.data

enum class INDICATOR_TYPE(val id: Int) {
    COMMON(1),
    NOT_USING_IN_PERCENT(2);

    object IdMap: Map<Int, INDICATOR_TYPE> by (INDICATOR_TYPE.values().associateBy { it.id })
}

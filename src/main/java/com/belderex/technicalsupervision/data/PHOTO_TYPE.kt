package com.belderex.technicalsupervision.data

/**
 * Ids are not contiguous, since 2 is skipped, so look types up through IdMap rather than by
 * ordinal position.
 */
enum class PHOTO_TYPE(val id: Int) {
    REMARK(0),
    FIXED(1),
    ACCEPT(3),
    NONE(4),
    PHOTO_THIRD_STAGE(5),
    PLUG(6),
    ;

    // Read-only lookup of photo types by their id
    object IdMap : Map<Int, PHOTO_TYPE> by values().associateBy({ it.id }, { it })
}

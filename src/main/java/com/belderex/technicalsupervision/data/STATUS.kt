/*
 * Status values carry explicit ids, so comparisons by id do not depend on the order of the
 * entries.
 */
package com.belderex.technicalsupervision.data

enum class STATUS(val id: Int) {
    COMPLETE(0),
    IN_PROGRESS(1),
    NO_ACCESS(2),
}

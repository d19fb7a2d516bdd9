/*
 * Sort orders with explicit ids 0 to 3, so code that works with the ids is not tied to declaration
 * order.
 */
package com.belderex.technicalsupervision.data

enum class SORT_TYPE(val id: Int) {
    TITLE(0),
    STATUS(1),
    ONOFF(2),
    DATE(3),
}

/*
 * Two scroll targets, each with a fixed integer id: TOP is 0 and BOTTOM is 1.
 */
package com.belderex.technicalsupervision.data

enum class SCROLL_DIRECTION(val id: Int) {
    TOP(0),
    BOTTOM(1)
}

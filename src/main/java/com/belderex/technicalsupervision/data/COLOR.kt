/*
 * Colour choices, each with a numeric id from NONE at 0 to WHITE at 5.
 */
package com.belderex.technicalsupervision.data

enum class COLOR(val id: Int) { NONE(0), GREEN(1), BLUE(2), RED(3), YELLOW(4), WHITE(5) }

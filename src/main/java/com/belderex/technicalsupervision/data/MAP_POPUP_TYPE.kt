/*
 * Pin colours with stable integer ids 0 to 3 in declaration order.
 */
package com.belderex.technicalsupervision.data

enum class MAP_POPUP_TYPE( val id: Int) {
    GREEN_PIN(0), RED_PIN(1), YELLOW_PIN(2), BLUE_PIN(3)
}

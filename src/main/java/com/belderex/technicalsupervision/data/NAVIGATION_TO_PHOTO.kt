/*
 * Two photo entry points, each paired with a fixed integer id.
 */
package com.belderex.technicalsupervision.data

enum class NAVIGATION_TO_PHOTO (val id: Int) {
    FROM_CHECK(0),
    FROM_ISSUE(1)
}

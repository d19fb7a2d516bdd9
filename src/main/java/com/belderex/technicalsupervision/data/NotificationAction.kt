/*
 * Lists notification actions, and REFRESH is the only one.
 */
package com.belderex.technicalsupervision.data

enum class NotificationAction(text: String) {
    REFRESH("Refresh")
}

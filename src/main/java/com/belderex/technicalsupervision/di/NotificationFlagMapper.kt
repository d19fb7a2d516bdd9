package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase

/**
 * Marks the stored notifications as shown and saves them, so they do not pop up again.
 */
internal class NotificationFlagMapper(private val databaseDelegate: Lazy<TechnicalSupervisionDatabase>) :
    (List<Notification>) -> List<Notification> {
    override fun invoke(notificationList: List<Notification>): List<Notification> {
        notificationList.forEach { it.isShow = true }
        databaseDelegate.value.appDao().updateNotification(ArrayList(notificationList))
        return notificationList
    }
}

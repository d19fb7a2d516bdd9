/*
 * Adapter for Notification items: newViewHolder builds each holder on the notification list-item
 * layout, and the holder's updateView writes the item's title into its tvNotification text view.
 */
package com.belderex.technicalsupervision.ui.base

import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Notification

class NotificationAdapter : BaseAdapter<Notification, NotificationAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(R.layout.list_item_notification_all_screen, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Notification>(layoutRes, parent) {
        override fun updateView(item: Notification) {
            itemView.findViewById<TextView>(R.id.tvNotification).text = item.title
        }
    }
}

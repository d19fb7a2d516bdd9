/*
 * Binds Notification items to list rows, showing title, text and short-formatted creation date,
 * and passes taps on a row's tvOk view to the callback given at construction.
 */
package com.belderex.technicalsupervision.ui.fragments.notification

import android.view.ViewGroup

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import kotlinx.android.synthetic.main.list_item_notification.view.*

class NotificationListAdapter(
    private val onItemClick: (Notification) -> Unit
) : BaseAdapter<Notification, NotificationListAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_notification, parent)

    // Inner so the holder can reach getItem and onItemClick of the adapter.
    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Notification>(layoutRes, parent) {
        override fun updateView(item: Notification) {
            itemView.tvTitle.text = item.title
            itemView.tvText.text = item.text
            itemView.tvDate.text = item.created.dateShortFormat()
        }

        init {
            // Set once per holder; the item is looked up by adapterPosition at click time, so a
            // recycled row reports its current item, and a null result skips the callback.
            itemView.tvOk.setOnClickListener {
                getItem(adapterPosition)?.let { onItemClick(it) }
            }
        }
    }
}

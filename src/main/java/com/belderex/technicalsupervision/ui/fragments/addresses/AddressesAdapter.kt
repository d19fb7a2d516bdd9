/*
 * Binds address objects to list rows that show title, status and last check date, and picks
 * colours and an upload icon from each object's flags and dates. Binding never calls the three
 * constructor callbacks. Click listeners, set once per holder, look up the row's current item and
 * choose which callback to call. Rows whose isUpdated is true are coloured by status and schedule,
 * and the rest are grayed out.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.ext.getColorCompat
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_address.view.*
import java.util.Calendar

class AddressesAdapter(
    private val onItemClick: (adresObject: AddressObject) -> Unit,
    private val onOnOffClick: (adresObject: AddressObject, view: View) -> Unit,
    private val onSyncClick: (adresObject: AddressObject) -> Unit
)
    : BaseAdapter<AddressObject, AddressesAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_address, parent)
    }

    inner class ViewHolder(@LayoutRes layout: Int, parent: ViewGroup): BaseViewHolder<AddressObject>(layout, parent) {
        override fun updateView(item: AddressObject) {
            itemView.addressTextView.text = item.title
            // A null status title falls back to not_set, and a null change date shows
            // not_verified.
            itemView.statusTextView.text = item.statusTitle ?: itemView.context.getString(R.string.not_set)
            itemView.checkDateTextView.text = (item.lastChangeDate?.dateShortFormat() ?: itemView.context.getText(R.string.not_verified))

            // needUpload is nullable, so only an explicit true counts here.
            if (item.haveNonUploadDocumentStatus || item.haveNonUploadStatus || item.needUpload == true)
                itemView.checkDateTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_upload_data,0)
            else {
                // Needs both dates; the else branch clears the drawable because a recycled holder
                // still carries the previous item's icon.
                if (item.lastChangeDate != null && item.lastSynchronizeDate != null && item.lastChangeDate!! > item.lastSynchronizeDate!!) {
                    itemView.checkDateTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_upload_data,0)

                } else
                    itemView.checkDateTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, 0,0)
            }

            // A null isUpdated counts as false and leads to the gray branch and the off label.
            if (item.isUpdated != null && item.isUpdated!!) {
                item.statusCode?.let { status ->
                    itemView.statusTextView.setTextColor(ContextCompat.getColor(itemView.context, status.colorId))

                }
                // Example: a change date before the start date with the deadline already past
                // gives red, and a change after the start gives green; equal change and start
                // dates match no branch and leave colorId at 0.
                var colorId = 0

                if (item.lastChangeDate != null && item.deadLine != null && item.startDate != null) {
                    if (item.lastChangeDate!! < item.startDate && Calendar.getInstance() < item.deadLine) {
                        colorId = ContextCompat.getColor(itemView.context, R.color.default_text_color)
                    } else if (item.lastChangeDate!! < item.startDate && Calendar.getInstance() > item.deadLine) {
                        colorId = ContextCompat.getColor(itemView.context, R.color.red)
                    } else if (item.lastChangeDate!! > item.startDate){
                        colorId = ContextCompat.getColor(itemView.context, R.color.green)
                    }

                } else colorId = ContextCompat.getColor(itemView.context, R.color.default_text_color)

                itemView.checkDateTextView.setTextColor(colorId)
                itemView.addressTextView.setTextColor(colorId)

                itemView.psdTextView.setTextColor(itemView.context.getColorCompat(R.color.colorPrimary))

            } else {
                // Gray is applied to all four texts, including status, whatever statusCode is.
                itemView.psdTextView.setTextColor(itemView.context.getColorCompat(R.color.gray))
                itemView.addressTextView.setTextColor(itemView.context.getColorCompat(R.color.gray))
                itemView.checkDateTextView.setTextColor(itemView.context.getColorCompat(R.color.gray))
                itemView.statusTextView.setTextColor(itemView.context.getColorCompat(R.color.gray))
            }

            itemView.psdTextView.text = if(item.isUpdated != null && item.isUpdated!!) itemView.context.getString(R.string.on) else itemView.context.getString(R.string.off)
        }

        /**
         * Listeners resolve the item by adapterPosition at click time, so they follow rebinding; a
         * null item is ignored.
         */
        init {
            // The card opens only updated items; otherwise it behaves like tapping the on/off
            // label and passes psdTextView as the view.
            itemView.objectCardView.setOnClickListener {
                val item = getItem(adapterPosition)
                if (item != null) {
                    if (item.isUpdated != null && item.isUpdated!!)
                        onItemClick.invoke(item)
                    else
                        onOnOffClick.invoke(item, itemView.psdTextView)
                }
            }
            itemView.psdTextView.setOnClickListener {
                val item = getItem(adapterPosition)
                if (item != null)
                    onOnOffClick.invoke(item, it)
            }
            // Uses the same flags as the upload icon; with an epoch-0 fallback, any non-null
            // change date triggers onSyncClick when no sync date exists.
            itemView.checkDateTextView.setOnClickListener {
                val item = getItem(adapterPosition) ?: return@setOnClickListener
                // A missing synchronization date counts as never synchronized
                if (item.haveNonUploadDocumentStatus || item.haveNonUploadStatus || item.needUpload == true
                    || (item.lastChangeDate != null && item.lastChangeDate!! > (item.lastSynchronizeDate ?: Calendar.getInstance().apply { timeInMillis = 0L })))
                        onSyncClick.invoke(item)
            }

        }
    }
}

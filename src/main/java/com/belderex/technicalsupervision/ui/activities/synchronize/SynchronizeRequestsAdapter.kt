/*
 * Shows `SyncInfo` items as rows of `list_item_request`: the adapter creates a `ViewHolder` for
 * each row, and `updateView` fills the row's two text views from the bound item.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize

import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.SyncInfo
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class SynchronizeRequestsAdapter : BaseAdapter<SyncInfo, SynchronizeRequestsAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_request, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<SyncInfo>(layoutRes, parent) {

        override fun updateView(item: SyncInfo) {
            itemView.apply {
                // The `Int` overload of `setText` treats `stringId` as a string resource id.
                findViewById<TextView>(R.id.requestNameTextView).setText(item.requestType.stringId)
                // `formatLastSuccessSync` goes in as the first format argument of
                // `last_success_sync`.
                findViewById<TextView>(R.id.syncDateTextView).text = context.getString(R.string.last_success_sync, item.formatLastSuccessSync)
            }
        }
    }
}

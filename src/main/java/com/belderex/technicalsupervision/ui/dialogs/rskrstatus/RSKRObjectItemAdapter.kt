/*
 * Shows one row per map entry, where the entry's value is a list of RSKR groups. Each row is
 * titled with the objectTitle of the entry's first group, and the groups are listed in a nested
 * RSKRItemAdapter.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import android.view.ViewGroup
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_object_rskr_status.view.*

class RSKRObjectItemAdapter : BaseAdapter<Map.Entry<Int, List<RSKRGroup>>, RSKRObjectItemAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_object_rskr_status, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Map.Entry<Int, List<RSKRGroup>>>(layoutRes, parent) {

        // Each holder keeps one nested adapter, and each rebind swaps in new items.
        var adapter = RSKRItemAdapter()

        override fun updateView(item: Map.Entry<Int, List<RSKRGroup>>) = with(itemView) {
            // The list must not be empty, because first() throws on an empty list.
            tvTitle.text = item.value.first().bindingObjectSystem.objectTitle ?: ""
            rvAddress.adapter = adapter
            adapter.items = item.value
        }
    }
}

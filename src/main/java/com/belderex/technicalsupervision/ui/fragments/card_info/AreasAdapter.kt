/*
 * Shows each Area as one row of a list: newViewHolder builds a holder from the shared card-item
 * row layout, and updateView writes the area's fullName into the row's title text.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import android.view.ViewGroup
import android.widget.TextView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class AreasAdapter: BaseAdapter<Area, AreasAdapter.ViewHolder>() {
    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_card_item, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Area>(layoutRes, parent) {
        override fun updateView(item: Area) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.fullName
        }
    }
}

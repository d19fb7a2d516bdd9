/*
 * Shows each District as one list row, using the same card-item row layout as the area list and
 * writing the district's title into the row's title text.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import android.view.ViewGroup
import android.widget.TextView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.District
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class DistrictAdapter: BaseAdapter<District, DistrictAdapter.ViewHolder>() {
    /**
     * viewType is ignored, so every row uses one layout.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_card_item, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<District>(layoutRes, parent) {
        override fun updateView(item: District) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        }
    }
}

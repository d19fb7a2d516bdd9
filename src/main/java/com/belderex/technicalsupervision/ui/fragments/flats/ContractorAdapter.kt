/*
 * Shows a list of BaseShortObject items in rows inflated from list_item_contractor, with each
 * item's title in the tvContractor text view. It overrides BaseAdapter's hooks for creating a
 * holder and binding an item.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class ContractorAdapter : BaseAdapter<BaseShortObject, ContractorAdapter.ViewHolder>() {

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder<BaseShortObject>(layoutRes, parent) {
        init {
            val v = itemView
        }

        override fun updateView(item: BaseShortObject) {
            itemView.findViewById<TextView>(R.id.tvContractor).text = item.title
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_contractor, parent)
}

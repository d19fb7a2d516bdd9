package com.belderex.technicalsupervision.ui.fragments.location_map

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.UserLocation
import com.belderex.technicalsupervision.ext.ui.dateTimeFormat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * Engineers at one map point, each with the time of the position.
 */
class EngineerAdapter(private val onEngineerClick: (UserLocation) -> Unit) :
    BaseAdapter<UserLocation, EngineerAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_text_view, parent)

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<UserLocation>(layoutRes, parent) {

        override fun updateView(item: UserLocation) {
            val date = item.created?.dateTimeFormat()
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                if (date != null) "${item.userTitle ?: ""}\n$date" else item.userTitle ?: ""
            itemView.setOnClickListener {
                onEngineerClick(item)
            }
        }
    }
}

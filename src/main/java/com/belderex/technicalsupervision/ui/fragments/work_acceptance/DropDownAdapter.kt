/*
 * Shows a list of mixed items as rows built from one measurement row layout, using BaseAdapter's
 * view holder. Each row is striped by its position and titled according to the item's runtime
 * type.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Measurement
import com.belderex.technicalsupervision.ext.getColorCompat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class DropDownAdapter<T> : BaseAdapter<T, DropDownAdapter<T>.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_measurement_view, parent)

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<T>(layoutRes, parent) {

        override fun updateView(item: T) {
            // Even positions (0, 2, 4…) get the measurement colour and odd ones get white. Both
            // branches set a colour so that recycled rows never keep a stale stripe.
            if (adapterPosition % 2 == 0)
                itemView.setBackgroundColor(itemView.context.getColorCompat(R.color.measurement_color))
            else
                itemView.setBackgroundColor(itemView.context.getColorCompat(R.color.white))
            // Only Measurement, Int and Pair items set the title, so an item of any other type
            // leaves the text unchanged.
            if (item is Measurement) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            }
            if (item is Int)  {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.toString()
            }
            // For a Pair only the second value is shown, so (3, "Wall") displays Wall.
            if (item is Pair<*, *>) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = "${item.second}"
            }
        }
    }
}

/*
 * Lists Technology items as radio buttons with single selection held in each item's selected flag.
 * The click handler, set once per holder in init, marks only the item at the current
 * adapterPosition as selected, reports it and redraws every row. updateView copies the title and
 * the selected flag into the radio button, so the shown state always follows the data.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Technology
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class TechShortAdapter(
        private val onTechItemClick: (Technology) -> Unit
) : BaseAdapter<Technology, TechShortAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_radiobutton, parent)
    }

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Technology>(layoutRes, parent) {
        init {
            itemView.findViewById<RadioButton>(R.id.rbTech).setOnClickListener {
                val holder = this

                // Only the clicked technology stays selected
                items?.forEachIndexed { i, techTech ->
                    techTech.selected = i == adapterPosition
                    // This runs once per list item, so 4 items give 4 calls with the same clicked
                    // technology.
                    getItem(holder.adapterPosition)?.let{ onTechItemClick(it) }
                }
                // Redraws all rows so that the previously selected button is unchecked.
                notifyDataSetChanged()
            }
        }

        override fun updateView(item: Technology) {
            itemView.findViewById<RadioButton>(R.id.rbTech).text = item.title
            itemView.findViewById<RadioButton>(R.id.rbTech).isChecked = item.selected
        }
    }

}

/*
 * Lists BindObjectTechnology items as radio buttons where picking one makes it the only active
 * entry. The click handler is set once per holder in init and reads adapterPosition at click time,
 * so it follows recycling. It rewrites the inactive flag on every item, reports the clicked item
 * and refreshes the whole list. updateView derives the checked state from inactive, counting a
 * null flag as active.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class TechAdapter(
        private val onTechItemClick: (BindObjectTechnology) -> Unit
) : BaseAdapter<BindObjectTechnology, TechAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_radiobutton, parent)
    }

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder<BindObjectTechnology>(layoutRes, parent) {
        init {
            itemView.findViewById<RadioButton>(R.id.rbTech).setOnClickListener {
                val holder = this

                // Only the clicked technology stays active
                items?.forEachIndexed { i, techTech ->
                    techTech.inactive = i != adapterPosition
                    // The callback sits inside the loop, so a list of 3 items calls
                    // onTechItemClick 3 times, each time with the clicked item.
                    getItem(holder.adapterPosition)?.let {
                        onTechItemClick(it)
                    }
                }
                // A full refresh is needed because every item's flag may have changed, not just
                // the clicked one.
                notifyDataSetChanged()
            }
        }

        override fun updateView(item: BindObjectTechnology) {
            itemView.findViewById<RadioButton>(R.id.rbTech).text = item.technology?.title ?: ""
            // A null inactive counts as active, so such rows show as checked.
            itemView.findViewById<RadioButton>(R.id.rbTech).isChecked = !(item.inactive ?: false)
        }
    }

}

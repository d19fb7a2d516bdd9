/*
 * Shows one row per group, where each group is a title plus a list of system bindings paired with
 * system objects. Each row shows the title, the contractor read from the first binding, an average
 * progress and a remarks total over PORCH-type entries, and a nested list of those entries drawn
 * by an AddressWorkListAdapter. Tapping the row shows or hides the nested list, and tapping the
 * title passes the first PORCH entry to a callback.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import at.grabner.circleprogress.CircleProgressView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import kotlin.math.roundToInt

/**
 * onItemClick is passed on to each nested adapter, while onEntranceTitleClick fires only from the
 * title text.
 */
class EntranceAdapter(
    private val onItemClick: (Pair<BindingObjectSystem, SystemObject>) -> Unit,
    private val onEntranceTitleClick: (Pair<BindingObjectSystem, SystemObject>) -> Unit
) : BaseAdapter<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>, EntranceAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_entrance, parent)

    /**
     * Every holder inflates list_item_entrance; the item type matches the adapter's pair of title
     * and entries.
     */
    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>(layoutRes, parent) {

        override fun updateView(
            item: Pair<String, java.util.ArrayList<Pair<BindingObjectSystem, SystemObject>>>
        ) {
            // Contractor data is read only from the first entry of the group, so an empty list
            // gives a null contractor and a set skipConstruction flag.
            val contractor = item.second.firstOrNull()?.first?.contractorTitle
            // Without a contractor id, or for contractors 866 and 870, the flag is set
            val skipConstruction = if (item.second.firstOrNull()?.first?.contractorId != null) {
                item.second.firstOrNull()?.first?.contractorId == 866 ||
                        item.second.firstOrNull()?.first?.contractorId == 870
            } else {
                true
            }

            // A new nested adapter is built on every bind, so it always gets the flag computed for
            // the current group.
            val adapter =
                AddressWorkListAdapter(onItemClick, skipConstruction)

            itemView.findViewById<TextView>(R.id.tvDogovor).text = item.first
            itemView.findViewById<TextView>(R.id.tvDogovor).setOnClickListener {
                // If no entry is PORCH, firstOrNull gives null and the click does nothing.
                item.second.firstOrNull { it.second.systemType == SystemType.PORCH.id }?.let(onEntranceTitleClick)
            }
            itemView.findViewById<TextView>(R.id.tvContractor).text = contractor
            itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            // Only PORCH entries feed the totals and the nested list; entries of other types are
            // left out of both.
            val newList = item.second.filter {
                it.second.systemType == SystemType.PORCH.id
            }
            var percent = 0.0
            var issues = 0
            newList.forEach { bindSystem ->
                bindSystem.first.percent?.let {
                    percent += it
                }
                // A null remarksCount adds nothing to the total.
                issues += bindSystem.first.remarksCount ?: 0
            }

            // Average over PORCH items, e.g. 40 and 80 give 60. Items with a null percent still
            // count in the divisor. With no PORCH items the average stays 0.0, so the circle is
            // hidden.
            if (newList.isNotEmpty()) percent /= newList.size
            // The issue badge is hidden when the sum is zero, which includes groups with no PORCH
            // entries.
            if (issues == 0) {
                itemView.findViewById<TextView>(R.id.issueCountTextView).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.issueCountTextView).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.issueCountTextView).text = issues.toString()
            }
            // An exact average of 0.0 hides the circle in the same way as having no PORCH entries.
            if (percent == 0.0) {
                itemView.findViewById<CircleProgressView>(R.id.circleView).visibility = View.GONE
            } else {
                itemView.findViewById<CircleProgressView>(R.id.circleView).visibility = View.VISIBLE
                itemView.findViewById<CircleProgressView>(R.id.circleView)
                    .setValue(percent.toFloat())
                // The label is rounded while the arc gets the exact value; an average of 66.67
                // draws 66.67 and shows "67".
                itemView.findViewById<CircleProgressView>(R.id.circleView)
                    .setText(percent.roundToInt().toString())
            }
            adapter.items = newList
        }

        // The listener is set once per holder, not on each bind, and updateView never resets the
        // nested list's visibility, so a recycled holder keeps the open or closed state of its
        // last row.
        init {
            itemView.setOnClickListener {
                itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                    if (visibility == View.GONE) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }

    }
}

/*
 * Shows document groups, each a pair of a heading string and its documents, as rows with the
 * heading above a nested list. Each bind builds a fresh FlatDocumentsAdapter with the same click
 * callback, so a tap in any nested list reaches the callback given to this adapter. The nested
 * list scrolls vertically in landscape and horizontally otherwise.
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class FlatDocumentsGroupAdapter(private val onItemClick: (FlatDoc) -> Unit) : BaseAdapter<Pair<String, List<FlatDoc>>, FlatDocumentsGroupAdapter.ViewHolder>() {
    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_regulation_group_item, parent)

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Pair<String, List<FlatDoc>>>(layoutRes, parent) {
        override fun updateView(item: Pair<String, List<FlatDoc>>){
            itemView.findViewById<TextView>(R.id.documentDate).text = item.first
            // A new inner adapter is made on every bind, so a recycled row never keeps the
            // previous group's documents.
            val adapter = FlatDocumentsAdapter(onItemClick)
            // Orientation is read at bind time, so rows bound after a rotation pick up the new
            // direction.
            if ( context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemView.findViewById<RecyclerView>(R.id.rvGroupDoc).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            } else {
                itemView.findViewById<RecyclerView>(R.id.rvGroupDoc).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            }
            itemView.findViewById<RecyclerView>(R.id.rvGroupDoc).adapter = adapter
            // Items are set after the adapter is attached, so the nested list fills from the new
            // adapter.
            adapter.items = item.second
        }

    }
}

/*
 * Binds each group of generated documents, keyed by a label string, to a row that shows the label
 * above a nested list of that group's documents. Every bind builds a fresh RegulationAdapter that
 * shares this adapter's click callback, so a tap on any nested document reaches the same handler.
 */
package com.belderex.technicalsupervision.ui.fragments.regulations

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class RegulationGroupAdapter(private val onItemClick: (GeneratedDoc) -> Unit) :
    BaseAdapter<Pair<String, ArrayList<GeneratedDoc>>, RegulationGroupAdapter.ViewHolder>() {

    override fun newViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(R.layout.list_item_regulation_group_item, parent)
    }

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Pair<String, ArrayList<GeneratedDoc>>>(layoutRes, parent) {

        override fun updateView(item: Pair<String, ArrayList<GeneratedDoc>>) {
            val tvCount: TextView = itemView.findViewById(R.id.documentDate)
            tvCount.text = item.first

            // A new adapter on each bind keeps a recycled row from showing the previous group's
            // documents.
            val regulationAdapter: RegulationAdapter = RegulationAdapter(onItemClick)

            // In landscape the group's documents stack vertically; in any other orientation,
            // portrait included, they run in a horizontal row.
            if(context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemView.findViewById<RecyclerView>(R.id.rvGroupDoc).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            } else {
                itemView.findViewById<RecyclerView>(R.id.rvGroupDoc).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            itemView.findViewById<RecyclerView>(R.id.rvGroupDoc).adapter = regulationAdapter
            regulationAdapter.items = item.second

        }
    }
}

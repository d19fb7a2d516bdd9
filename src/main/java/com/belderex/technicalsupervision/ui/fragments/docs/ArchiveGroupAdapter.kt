/*
 * Renders the other-documents part of a sectioned list: a sticky header plus one row per
 * ArchiveGroup, and each row holds its own nested ArchiveAdapter. Whether the section is expanded
 * is kept in the presenter under key 5, not here, and the header reads that key on every bind.
 * Collapsing happens inside this adapter by clearing items. Expanding is left to the onHeaderClick
 * callback, and the download-all control forwards to onDownloadAllClick.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.ArchiveGroup
import com.belderex.technicalsupervision.data.context

class ArchiveGroupAdapter(
    private val onItemClick: ArchiveAdapter.ActionClickListener,
    val onHeaderClick: () -> Unit,
    val onDownloadAllClick: () -> Unit,
    isHeaderVisible: Boolean,
    isHeaderPinned: Boolean,
    var presenter: DocsPresenter
): SectionAdapter<ArchiveGroupAdapter.ItemViewHolder, ArchiveGroupAdapter.HeaderViewHolder>(isHeaderVisible, isHeaderPinned) {
    /**
     * Null and empty both give a row count of 0, and the header treats both as having no content.
     */
    var items: ArrayList<ArchiveGroup>?  = null

    override fun onCreateItemViewHolder(parent: ViewGroup?, type: Short): ItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_pdf_group, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_sticky_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: ItemViewHolder?, position: Int) {
        items?.get(position)?.let {
            holder?.updateView(it)
        }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?) {
        holder?.updateView()
    }

    /**
     * Each row builds its own ArchiveAdapter around the shared onItemClick, so document taps from
     * every group reach the same receiver.
     */
    inner class ItemViewHolder(view: View): BaseSectionAdapter.ItemViewHolder(view) {
        private val pdfAdapter = ArchiveAdapter(onItemClick)

        init {
            itemView.findViewById<RecyclerView>(R.id.pdfRecyclerView).adapter = pdfAdapter
        }

        fun updateView(item: ArchiveGroup) {
            // The nested list is replaced on each bind, so a recycled row shows only the documents
            // of the group now bound to it.
            pdfAdapter.items = item.list
            itemView.findViewById<TextView>(R.id.titleGroupTextView).text = item.title
        }
    }

    inner class HeaderViewHolder(view: View) : BaseSectionAdapter.HeaderViewHolder(view) {
        init {
            // 5 is the selection key of the other documents section
            itemView.setOnClickListener {
                // Order matters: items is cleared before the notify calls, so getItemCount returns
                // 0 during the rebind. notifyHeaderChanged then rebinds the header with key 5
                // removed, which hides the flipper.
                if(presenter.isSelected(5)){
                    items = null
                    presenter.removeFromSelectedItems(5)
                    notifyDataSetChanged()
                    notifyHeaderChanged()
                }else{
                    onHeaderClick()
                }

            }
            itemView.findViewById<TextView>(R.id.tvDownloadAll).setOnClickListener {
                onDownloadAllClick()
            }
        }

        fun updateView(){
            itemView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.other_docs)
            itemView.findViewById<ImageView>(R.id.ivDocType).setBackgroundResource(R.drawable.ic_archive)
            // When key 5 is not selected the flipper is GONE whatever items holds.
            itemView.findViewById<ViewFlipper>(R.id.vFlipper).visibility = if (!presenter.isSelected(5)){
                View.GONE
            }else {
                View.VISIBLE
            }

            // A null or empty list shows child 0, and any groups show child 1. For example, three
            // groups select child 1.
            if (items.let { it }.isNullOrEmpty()) {
                itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 0
            }else {
                itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 1
            }
        }
    }
}

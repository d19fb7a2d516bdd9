/*
 * Shows one collapsible section of PSD document groups in a sectioned list. The section has a
 * sticky header and, when expanded, one row per PdfGroup, and each row hosts its own nested
 * PSDAdapter list. Whether the section is expanded is stored in the presenter under index 0. The
 * header reads that index to show its flipper. Clicking the header while expanded clears items and
 * the index; otherwise it calls onHeaderClick. The owner sets items from outside.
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
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.data.context

/**
 * onItemClick is passed to every nested PSDAdapter, the two other callbacks fire from header taps,
 * and both flags go straight to SectionAdapter.
 */
class PSDGroupAdapter(
    private val onItemClick: (Psd) -> Unit,
    val onHeaderClick: () -> Unit,
    val onDownloadAllClick: () -> Unit,
    isHeaderVisible: Boolean,
    isHeaderPinned: Boolean,
    var presenter: DocsPresenter
) : SectionAdapter<PSDGroupAdapter.ItemViewHolder, PSDGroupAdapter.HeaderViewHolder>(
    isHeaderVisible,
    isHeaderPinned
) {

    /**
     * Null and empty both give zero rows; the header sets this back to null when it collapses.
     */
    var items: ArrayList<PdfGroup>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Short): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_pdf_group, parent, false)
        )
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_sticky_header, parent, false)
        )
    }

    override fun onBindItemViewHolder(holder: ItemViewHolder, position: Int) {
        // When items is null the holder is left with whatever it showed before.
        items?.get(position)?.let { holder.updateView(it) }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
        holder.updateView()
    }

    inner class ItemViewHolder(view: View) : BaseSectionAdapter.ItemViewHolder(view) {
        /**
         * Each row holder creates one PSDAdapter and keeps it across rebinds; updateView only
         * replaces its items.
         */
        private val pdfAdapter = PSDAdapter(onItemClick)

        init {
            // The nested adapter is attached once per holder, so binding only swaps data.
            itemView.findViewById<RecyclerView>(R.id.pdfRecyclerView).adapter = pdfAdapter
        }

        fun updateView(item: PdfGroup) {
            pdfAdapter.items = item.list
            itemView.findViewById<TextView>(R.id.titleGroupTextView).text = item.title
        }
    }

    inner class HeaderViewHolder(view: View) : BaseSectionAdapter.HeaderViewHolder(view) {

        fun updateView() {
            itemView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.psd_full)
            itemView.findViewById<ImageView>(R.id.ivDocType).setBackgroundResource(R.drawable.ic_psd)
            // The flipper is visible only while index 0 is selected. It shows child 0 with no
            // groups and child 1 once any group is present, e.g. three groups show child 1.
            itemView.findViewById<ViewFlipper>(R.id.vFlipper).visibility = if (presenter.isSelected(0)) View.VISIBLE else View.GONE
            if (items.isNullOrEmpty()) itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 0
            else itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 1
        }

        init {
            // Clicking an expanded section collapses it; otherwise the section is requested
            itemView.setOnClickListener {
                if (presenter.isSelected(0)) {
                    items = null
                    presenter.removeFromSelectedItems(0)
                    // Both calls are needed: the first drops the rows now that getItemCount
                    // returns 0, and the second rebinds the header so the flipper hides.
                    notifyDataSetChanged()
                    notifyHeaderChanged()
                } else
                    onHeaderClick.invoke()
            }

            itemView.findViewById<TextView>(R.id.tvDownloadAll).setOnClickListener {
                onDownloadAllClick.invoke()
            }
        }
    }
}

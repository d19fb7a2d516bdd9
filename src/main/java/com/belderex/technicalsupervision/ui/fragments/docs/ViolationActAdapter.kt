/*
 * Supplies a header-only section for acts of violations within the sectioned docs list.
 * getItemCount always reports 0, so the library asks this section for no rows and the item binding
 * does nothing. The header shows a fixed title and icon and keeps its flipper hidden. Every header
 * click goes straight to the listener's onHeaderClick.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.context

class ViolationActAdapter(
    var onActionClickListener: ActionClickListener,
    isHeaderVisible: Boolean,
    isHeaderPinned: Boolean) :
    SectionAdapter<ViolationActAdapter.ItemViewHolder, ViolationActAdapter.HeaderViewHolder>(isHeaderVisible, isHeaderPinned) {

    var items: ArrayList<Smeta>? = null

    /**
     * A fixed zero means the items list never affects the row count, whatever it holds.
     */
    override fun getItemCount() = 0

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_sticky_header, parent, false)
        return HeaderViewHolder(itemView)
    }

    override fun onBindItemViewHolder(holder: ItemViewHolder?, position: Int) {

    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?) {
        holder?.updateView()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Short): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_doc, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Only the header reacts to input here, so the listener needs a single callback.
     */
    interface ActionClickListener {
        fun onHeaderClick()
    }


    /**
     * Unlike the estimate header, clicks here are not gated by any presenter selection state. Each
     * tap reaches onHeaderClick.
     */
    inner class HeaderViewHolder(itemView: View) : BaseSectionAdapter.HeaderViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onActionClickListener.onHeaderClick()
            }
        }
        fun updateView() {
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                context.getString(R.string.act_of_violations)
            itemView.findViewById<ImageView>(R.id.ivDocType).setBackgroundResource(R.drawable.ic_act_of_violation)
            // The shared header layout's flipper is hidden unconditionally, so this header looks
            // the same whether or not the section is selected.
            itemView.findViewById<ViewFlipper>(R.id.vFlipper).visibility = View.GONE
        }
    }

    /**
     * Exists only to fill the adapter's item type parameter. It adds nothing to the base holder.
     */
    inner class ItemViewHolder(itemView: View) : BaseSectionAdapter.ItemViewHolder(itemView)


}

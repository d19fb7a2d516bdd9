/*
 * Supplies a section made only of a header, for city build acts, in a sectioned list. getItemCount
 * is fixed at 0, so the library never binds item rows, and the item holder and
 * onBindItemViewHolder stay empty. The items property is not read anywhere here. The header shows
 * a fixed title and icon, hides its flipper, and passes every tap to
 * ActionClickListener.onHeaderClick.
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

/**
 * onActionClickListener is a var read when the header is tapped, so replacing it later still takes
 * effect.
 */
class CityActAdapter(var onActionClickListener: ActionClickListener, isHeaderVisible: Boolean, isHeaderPinned: Boolean): SectionAdapter<CityActAdapter.ItemViewHolder, CityActAdapter.HeaderViewHolder>(isHeaderVisible, isHeaderPinned) {
    var items: ArrayList<Smeta>? = null

    override fun onCreateItemViewHolder(parent: ViewGroup?, type: Short): ItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_doc, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Returning 0 whatever items holds keeps this section down to its header.
     */
    override fun getItemCount(): Int {
        return 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_sticky_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: ItemViewHolder?, position: Int) {
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?) {
        holder?.updateView()
    }

    inner class ItemViewHolder(view: View): BaseSectionAdapter.ItemViewHolder(view)

    inner class HeaderViewHolder(view: View) : BaseSectionAdapter.HeaderViewHolder(view) {
        init {
            // The adapter changes no state on a tap, and what happens next is up to the listener.
            itemView.setOnClickListener {
                onActionClickListener.onHeaderClick()
            }
        }

        fun updateView(){
            itemView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.act_of_build_city)
            itemView.findViewById<ImageView>(R.id.ivDocType).setBackgroundResource(R.drawable.ic_act_of_city)
            // The flipper is hidden on every bind with no selection check, so the header never
            // shows loading or content states.
            itemView.findViewById<ViewFlipper>(R.id.vFlipper).visibility = View.GONE
        }
    }

    interface ActionClickListener{
        fun onHeaderClick()
    }
}

/*
 * Shows executive documentation as part of a sectioned list: a sticky header plus one row per
 * ExecDocumentation in items. Each row's status label and tap action both come from
 * needFileDownload applied to FILE_PATH.path + "/exec_doc/" + title, where true means download and
 * false means open. Row and header taps all go to ActionClickListener. The adapter keeps no
 * selection state and fills in only the header title.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.ExecDocumentation
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.ui.setTextColorId

class DocAdapter(var onActionClickListener: ActionClickListener, isHeaderVisible: Boolean, isHeaderPinned: Boolean): SectionAdapter<DocAdapter.ItemViewHolder, DocAdapter.HeaderViewHolder>(isHeaderVisible, isHeaderPinned) {
    /**
     * Null means no rows, because getItemCount then returns 0.
     */
    var items: ArrayList<ExecDocumentation>? = null

    override fun onCreateItemViewHolder(parent: ViewGroup?, type: Short): ItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_item_doc, parent, false)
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
        // ArrayList.get throws for an index outside the list, so position must stay below the
        // count reported by getItemCount.
        items?.get(position)?.let {
            holder?.updateView(it)
        }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?) {
        holder?.updateView()
    }

    inner class ItemViewHolder(view: View): BaseSectionAdapter.ItemViewHolder(view) {

        init {
            itemView.setOnClickListener {
                // The position is read through sectionAdapterPosition when the tap happens.
                // getOrNull returns null for any index outside items, such as -1, so no callback
                // fires then.
                if ((FILE_PATH.path  + "/exec_doc/" + items?.getOrNull(sectionAdapterPosition)?.title?.let { it }.orEmpty()).needFileDownload(null)){
                    // The item is fetched again in each branch, so the callback gets whatever sits
                    // at that position at tap time.
                    items?.getOrNull(sectionAdapterPosition)?.let { onActionClickListener.onDownloadClick(it) }
                }else{
                    items?.getOrNull(sectionAdapterPosition)?.let { onActionClickListener.onOpenClick(it) }
                }
            }
        }

        fun updateView(item: ExecDocumentation){
            itemView.findViewById<TextView>(R.id.tvTypeTitle).text = item.docTypeName
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            // For the title "act.pdf" the checked path is FILE_PATH.path + "/exec_doc/act.pdf". It
            // must match the click handler so the label agrees with what a tap does.
            if ((FILE_PATH.path + "/exec_doc/" + item.title.let { it }).needFileDownload(null)){
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.download)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.colorPrimary)
            }else {
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.open)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.green)
            }

        }
    }

    inner class HeaderViewHolder(view: View) : BaseSectionAdapter.HeaderViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // Header taps go straight to the listener, and nothing in this adapter changes as
                // a result.
                onActionClickListener.onHeaderClick()
            }
        }

        /**
         * Only the title is set, and the icon and flipper keep whatever the inflated layout holds.
         */
        fun updateView(){
            itemView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.exec_doc)
        }
    }

    interface ActionClickListener{
        fun onHeaderClick()
        fun onDownloadClick(item: ExecDocumentation)
        fun onOpenClick(item: ExecDocumentation)
    }
}

/*
 * Shows a one-line list of mixed data types for selection dialogs, each row inflated from
 * list_item_text_view. updateView checks the item's runtime type, writes the matching title into
 * tvTitle and sets a click listener that passes the item itself back to onTaskItemClick. Because
 * holders are recycled, a row bound to a type that none of the branches checks keeps whatever text
 * and listener the holder had from an earlier bind. A new data type becomes displayable by adding
 * a branch here.
 */
package com.belderex.technicalsupervision.ui.dialogs

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.CauseOfFailureObject
import com.belderex.technicalsupervision.data.DocStatusDictionary
import com.belderex.technicalsupervision.data.DocTypes
import com.belderex.technicalsupervision.data.DocVid
import com.belderex.technicalsupervision.data.RegulationDocumentType
import com.belderex.technicalsupervision.data.StatusObject
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.Template
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * T is bounded by Any so that the is-checks below work on non-null items. The callback gets the
 * same object that was bound, not a copy or an index.
 */
class ItemsAdapter<T : Any>(private val onTaskItemClick: (T) -> Unit) : BaseAdapter<T, ItemsAdapter<T>.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_text_view, parent)
    }

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder<T>(layoutRes, parent) {
        /**
         * Branches are tested in order and the first matching type wins. Each bind replaces the
         * click listener, so a recycled holder always reports its current item.
         */
        override fun updateView(item: T) {
            if(item is StatusObject) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is CauseOfFailureObject) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is RegulationDocumentType) {
                // Here title is a string resource id resolved through the row's context, unlike
                // the other branches, which show their title text directly.
                itemView.findViewById<TextView>(R.id.tvTitle).text = itemView.context.getString(item.title)
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is Template) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is DocTypes) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is DocStatusDictionary) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is BindingObjectSystem) {
                // An id of -1 marks a placeholder row that shows the for_object string. Any other
                // id shows the contract and the system joined by " - ", so dogovor "A" with
                // systemTitle "B" reads "A - B".
                if(item.id == -1) {
                    itemView.findViewById<TextView>(R.id.tvTitle).text = itemView.context.getString(R.string.for_object)
                } else itemView.findViewById<TextView>(R.id.tvTitle).text = "${item.dogovor} - ${item.systemTitle}"
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is DocVid) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is SystemObject) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            } else if(item is String) {
                // Plain strings are shown as they are and passed back unchanged on click.
                itemView.findViewById<TextView>(R.id.tvTitle).text = item
                itemView.setOnClickListener {
                    onTaskItemClick(item)
                }
            }
        }

    }

}

/*
 * Shows FlatDoc items as list rows. Each row loads the document image from its file path, passes
 * taps on that image to the adapter's onItemClick callback, and shows a status icon picked from
 * the item's approved code.
 */
package com.belderex.technicalsupervision.ui.fragments.flat_documents

import android.view.ViewGroup
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_flat_doc.view.*

class FlatDocumentsAdapter(
    private val onItemClick: (item : FlatDoc) -> Unit
) : BaseAdapter<FlatDoc, FlatDocumentsAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(R.layout.list_item_flat_doc, parent)

    inner class ViewHolder(layoutId: Int, parent: ViewGroup) :
        BaseViewHolder<FlatDoc>(layoutId, parent) {

        override fun updateView(item: FlatDoc) {
            itemView.ivDoc.load(item.filePath)

            // The listener is set again on every bind, so a tap reports the item bound most
            // recently.
            itemView.ivDoc.setOnClickListener {
                onItemClick.invoke(item)
            }

            // 0 clears the icon. Any value other than 0, 1 or 2 leaves the icon as it was.
            when(item.approved){
                0 -> itemView.ivActStatus.setImageDrawable(null)
                1 -> itemView.ivActStatus.setImageResource(R.drawable.ic_doc_status_ok)
                2 -> itemView.ivActStatus.setImageResource(R.drawable.ic_doc_status_error)
            }

        }

    }
}

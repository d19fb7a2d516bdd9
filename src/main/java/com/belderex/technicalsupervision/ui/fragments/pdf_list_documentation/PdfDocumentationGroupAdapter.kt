/*
 * Shows Psd documents grouped under titles, with each group row holding a nested RecyclerView
 * backed by its own PdfDocumentationAdapter. The onItemClick given here is passed to every nested
 * adapter, so a tap on a document in any group reaches this one callback.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.PdfGroup
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class PdfDocumentationGroupAdapter(private val onItemClick: (Psd) -> Unit) :
    BaseAdapter<PdfGroup, PdfDocumentationGroupAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_pdf_group, parent)

    inner class ViewHolder(
        @LayoutRes layoutRes: Int, parent: ViewGroup
    ) : BaseViewHolder<PdfGroup>(layoutRes, parent) {

        // Each holder gets one nested adapter, created once and reused as the holder is recycled
        // across groups.
        private val pdfAdapter = PdfDocumentationAdapter(onItemClick)

        init {
            itemView.findViewById<RecyclerView>(R.id.pdfRecyclerView).adapter = pdfAdapter
        }

        override fun updateView(item: PdfGroup) {
            // Rebinding swaps the nested adapter's items to this group's list instead of creating
            // a new adapter.
            pdfAdapter.items = item.list
            itemView.findViewById<TextView>(R.id.titleGroupTextView).text = item.title
        }
    }
}

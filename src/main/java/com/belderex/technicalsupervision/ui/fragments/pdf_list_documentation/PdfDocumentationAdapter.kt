/*
 * Binds a flat list of Psd records to list_item_pdf rows and reports a tapped row's record through
 * onItemClick. Holders are created by newViewHolder and filled by updateView.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_documentation

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class PdfDocumentationAdapter(private val onItemClick: (Psd) -> Unit) :
    BaseAdapter<Psd, PdfDocumentationAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_pdf, parent)

    inner class ViewHolder(
        @LayoutRes layoutRes: Int, parent: ViewGroup
    ) : BaseViewHolder<Psd>(layoutRes, parent) {

        override fun updateView(item: Psd) {
            with(itemView) {
                findViewById<TextView>(R.id.pdfTitleTextView).text = item.fileUrl
                findViewById<TextView>(R.id.pdfStatusTextView).text = item.comment
                // fileSize is converted with toString and passed as the argument of the file_size
                // format string.
                findViewById<TextView>(R.id.pdfSizeTextView).text = context.getString(
                    R.string.file_size, item.fileSize.toString())
                // A null modified date sets null text, so that row shows no date.
                findViewById<TextView>(R.id.pdfDateTextView).text = item.modified?.dateShortFormat()

                // The listener reads the item by adapterPosition when it is clicked instead of
                // capturing item, so a recycled holder reports the record it currently shows. Each
                // bind replaces the previous listener.
                findViewById<LinearLayout>(R.id.pdfItemLayout).setOnClickListener {
                    onItemClick(getItem(adapterPosition)!!)
                }
            }
        }
    }
}

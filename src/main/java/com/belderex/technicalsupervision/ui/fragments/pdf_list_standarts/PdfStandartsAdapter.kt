/*
 * List adapter that shows each FileResponse as a card with its title and description, and reports
 * card taps through the onItemClick callback.
 */
package com.belderex.technicalsupervision.ui.fragments.pdf_list_standarts

import android.view.ViewGroup
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FileResponse
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_pdf_standarts_group.view.*

class PdfStandartsAdapter(
	private val onItemClick: (FileResponse) -> Unit
) : BaseAdapter<FileResponse, PdfStandartsAdapter.ViewHolder>() {

	override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
		ViewHolder(R.layout.list_item_pdf_standarts_group, parent)

	inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<FileResponse>(layoutRes, parent) {

		override fun updateView(item: FileResponse) = with(itemView) {
			pdfTitleTextView.text = item.title
			pdfStatusTextView.text = item.description
			// The item is looked up by adapterPosition at tap time, not captured at bind time, so
			// a recycled holder reports the row it currently shows.
			cardView.setOnClickListener { onItemClick(getItem(adapterPosition)!!) }
		}
	}
}

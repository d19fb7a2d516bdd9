/*
 * Binds a list of image paths to rows that each show the image, a page label counted from one, and
 * a delete button. The delete button reports the row's current position and path to the callback
 * given to the constructor.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_for_pdf_viewer

import android.view.ViewGroup

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import kotlinx.android.synthetic.main.list_item_image_item.view.*

class ImageAdapter(private val onDeleteClick: (Int, String) -> Unit) : BaseAdapter<String, ImageAdapter.ViewHolder>() {
    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_image_item, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<String>(layoutRes, parent) {
        init {
            // The position is read when the click happens, not when the row is created, so it
            // stays correct after rows above are added or removed.
            itemView.ivDelete.setOnClickListener { onDeleteClick(adapterPosition, getItem(adapterPosition)!!) }
        }

        override fun updateView(item: String) {
            itemView.ivDocument.load(item)
            // Page labels start at one, so the item at position 0 is shown as page 1.
            itemView.tvPage.text = context.getString(R.string.page, adapterPosition + 1)
        }

    }
}

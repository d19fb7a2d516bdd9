/*
 * Lists Psd entries in a BaseAdapter, titling each row with its fileUrl and passing the tapped
 * entry to onItemClick. Each row's status label comes from the path FILE_PATH.path + dirUrl + "/"
 * + fileUrl.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Psd
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class PSDAdapter(private val onItemClick: (Psd) -> Unit) :
    BaseAdapter<Psd, PSDAdapter.ViewHolder>() {
    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_doc, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<Psd>(layoutRes, parent) {
        init {
            itemView.setOnClickListener {
                // If getItem yields null for this position, the tap is ignored.
                getItem(adapterPosition)?.let { onItemClick(it) }
            }
        }

        override fun updateView(item: Psd) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.fileUrl
            // For dirUrl "a" and fileUrl "b.pdf", the checked path is FILE_PATH.path followed by
            // "a/b.pdf". When needFileDownload(null) is true the label reads download in
            // colorPrimary, otherwise open in green.
            if ("${FILE_PATH.path}${item.dirUrl}/${item.fileUrl}".needFileDownload(null)) {
                itemView.findViewById<TextView>(R.id.tvStatus).text =
                    itemView.context.getString(R.string.download)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.colorPrimary)
            }
            else {
                itemView.findViewById<TextView>(R.id.tvStatus).text =
                    itemView.context.getString(R.string.open)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.green)
            }
        }
    }
}

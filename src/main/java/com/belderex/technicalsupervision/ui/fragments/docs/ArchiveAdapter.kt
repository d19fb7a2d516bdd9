/*
 * Shows archive documents in a flat list and turns each row tap into a download or open request to
 * an ActionClickListener. The status label and the tap action come from the same test:
 * FILE_PATH.path + "/archive/" + title is passed to needFileDownload, and true means download
 * while false means open. Binding goes through updateView, while the tap handler looks its item up
 * again by adapterPosition.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.ArchiveDocumentation
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * onActionClickListener is a var read when the tap happens, so replacing it also redirects taps on
 * rows that already exist.
 */
class ArchiveAdapter(var onActionClickListener: ActionClickListener):
    BaseAdapter<ArchiveDocumentation, ArchiveAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_doc, parent)
    }

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<ArchiveDocumentation>(layoutRes, parent){

        init {
            itemView.setOnClickListener {
                // For the title "plan.pdf" the tested path is FILE_PATH.path followed by
                // "/archive/plan.pdf". A null title leaves the path ending in "/archive/".
                if ((FILE_PATH.path + "/archive/" + getItem(adapterPosition)?.title?.let { it-> it }.orEmpty()).needFileDownload(null)) {
                    // getItem is read again in each branch, and the ?.let skips the callback when
                    // it returns null.
                    getItem(adapterPosition)?.let { onActionClickListener.onDownloadClick(it) }
                }else{
                    getItem(adapterPosition)?.let { onActionClickListener.onOpenClick(it) }
                }
            }
        }

        override fun updateView(item: ArchiveDocumentation) {
            itemView.findViewById<TextView>(R.id.tvTypeTitle).text = item.docTypeName
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title

            // The path must match the one in the click handler, or the label could say download
            // while a tap opens the file.
            if ((FILE_PATH.path + "/archive/" + item.title.let { it }).needFileDownload(null)){
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.download)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.colorPrimary)
            }else {
                itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.open)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.green)
            }
        }
    }

    interface ActionClickListener{
        fun onDownloadClick(item: ArchiveDocumentation)
        fun onOpenClick(item: ArchiveDocumentation)
    }
}

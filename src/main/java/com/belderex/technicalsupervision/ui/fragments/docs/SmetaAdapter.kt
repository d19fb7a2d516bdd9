/*
 * Supplies one section of a sectioned list: a sticky header for the object's estimate documents,
 * followed by one row per Smeta in items. Clicking the header collapses the section when the
 * presenter reports key 1 as selected: it clears items, drops the key and refreshes. Otherwise the
 * click goes to the listener. Each row shows a download or open status from needFileDownload on a
 * path built from FILE_PATH, dirUrl and fileUrl, and a row click goes to onDownloadClick or
 * onOpenClick by the same test. The presenter's selection state and items together decide what the
 * header's flipper shows.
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
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.ui.setTextColorId

class SmetaAdapter(
    var onActionClickListener: ActionClickListener,
    isHeaderVisible: Boolean,
    isHeaderPinned: Boolean,
    var presenter: DocsPresenter
) : SectionAdapter<SmetaAdapter.ItemViewHolder, SmetaAdapter.HeaderViewHolder>(isHeaderVisible, isHeaderPinned) {

    /**
     * Rows to show. It is null after a collapse, and getItemCount then reports 0.
     */
    var items: ArrayList<Smeta>? = null

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_sticky_header, parent, false)
        return HeaderViewHolder(itemView)
    }

    override fun onBindItemViewHolder(holder: ItemViewHolder?, position: Int) {
        // A null list returns early and leaves the holder unbound. A position past the list's end
        // still makes get throw.
        holder?.updateView(items?.get(position) ?: return  )
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?) {
        holder?.updateView()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Short): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_doc, parent, false)
        return ItemViewHolder(itemView)
    }

    interface ActionClickListener {
        fun onDownloadClick(item: Smeta)
        fun onOpenClick(item: Smeta)
        fun onHeaderClick()
        fun downloadAllClick()
    }

    inner class HeaderViewHolder(itemView: View) : BaseSectionAdapter.HeaderViewHolder(itemView) {
        init {
            // If key 1 is selected, the click clears items, removes the key and redraws both the
            // rows and the header. If not, the listener alone handles the click.
            itemView.setOnClickListener {
                if (presenter.isSelected(1.toShort())) {
                    items = null
                    presenter.removeFromSelectedItems(1.toShort())
                    // Both notifications are needed: the first removes the rows, and the second
                    // re-runs updateView so the flipper hides now that the key is gone.
                    notifyDataSetChanged()
                    notifyHeaderChanged()
                } else onActionClickListener.onHeaderClick()
            }

            // This label has its own click target inside the header, so tapping it calls
            // downloadAllClick instead of running the toggle above.
            itemView.findViewById<TextView>(R.id.tvDownloadAll).setOnClickListener {
                onActionClickListener.downloadAllClick()
            }
        }
        fun updateView() {
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                context.getString(R.string.smeta_for_object)

            itemView.findViewById<ImageView>(R.id.ivDocType).setBackgroundResource(R.drawable.smeta)
            // The flipper is visible only while key 1 is selected.
            itemView.findViewById<ViewFlipper>(R.id.vFlipper).visibility = if (!presenter.isSelected(1.toShort())) View.GONE else View.VISIBLE

            // Child 0 shows while items is null or empty, for example right after selection and
            // before rows arrive. Child 1 shows once at least one row exists.
            if (items.isNullOrEmpty())
                itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 0
            else
                itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 1
        }
    }

    inner class ItemViewHolder(itemView: View) : BaseSectionAdapter.ItemViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                val item = items?.getOrNull(sectionAdapterPosition)
                // This uses the same path test as updateView, so the action taken always matches
                // the status label the row shows.
                if ("${FILE_PATH.path}${item?.dirUrl}/${item?.fileUrl ?: ""}".needFileDownload(null))
                    items?.getOrNull(sectionAdapterPosition)?.let{ onActionClickListener.onDownloadClick(it) }
                else
                    items?.getOrNull(sectionAdapterPosition)?.let{ onActionClickListener.onOpenClick(it) }
            }
        }

        fun updateView(item: Smeta) {
            itemView.findViewById<TextView>(R.id.tvTypeTitle).text = item.partName.title
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            itemView.findViewById<ImageView>(R.id.iconImageView).setImageResource(R.drawable.ic_xls)

            // Example: with dirUrl d and fileUrl f, the tested path is FILE_PATH.path followed by
            // d/f. If it needs download, the status shows the download string in the primary
            // color; otherwise it shows the open string in green.
            if ("${FILE_PATH.path}${item.dirUrl}/${item.fileUrl}".needFileDownload(null)) {
                itemView.findViewById<TextView>(R.id.tvStatus).text =
                    itemView.context.getString(R.string.download)
                itemView.findViewById<TextView>(R.id.tvStatus)
                    .setTextColorId(R.color.colorPrimary)
            } else {
                itemView.findViewById<TextView>(R.id.tvStatus).text =
                    itemView.context.getString(R.string.open)
                itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.green)
            }
        }
    }
}

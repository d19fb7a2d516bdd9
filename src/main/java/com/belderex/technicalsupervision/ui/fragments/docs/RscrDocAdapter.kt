/*
 * Shows the RSKR document section: a header with vid, type and system filter fields and a button
 * to fetch the list, and one row per RskrDoc whose action label reads Download, Open or not
 * available. Every user action goes to an ActionClickListener. The adapter changes its own state
 * in only one case: a tap on the expanded header clears items and removes index 6 from the
 * presenter's selection. The header reads the presenter's selected vid, type and system only when
 * bound, so notifyHeaderChanged is needed after those change for the fields to update.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.RskrDoc
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ext.canOpenRskrDoc
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import java.io.File

/**
 * Both flags go straight to SectionAdapter. The listener and presenter are vars read at click
 * time, so replacing them affects later clicks.
 */
class RscrDocAdapter(
    var onActionClickListener: ActionClickListener,
    isHeaderVisible: Boolean,
    isHeaderPinned: Boolean,
    var presenter: DocsPresenter
) : SectionAdapter<RscrDocAdapter.ItemViewHolder, RscrDocAdapter.HeaderViewHolder>(
    isHeaderVisible,
    isHeaderPinned
) {

    /**
     * Null until the owner sets a list and null again after collapse; getItemCount treats null as
     * zero rows.
     */
    var items: ArrayList<RskrDoc>? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Short): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_rscr_doc, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_sticky_header_rskr, parent, false)
        )
    }

    override fun onBindItemViewHolder(holder: ItemViewHolder, position: Int) {
        items?.get(position)?.let { holder.updateView(it) }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
        holder.updateView()
    }

    inner class ItemViewHolder(view: View) : BaseSectionAdapter.ItemViewHolder(view) {

        fun updateView(item: RskrDoc) {
            itemView.findViewById<TextView>(R.id.tvDocTitle).text = item.docTypeTitle
            itemView.findViewById<TextView>(R.id.tvTypeTitle).text = item.docVidTitle
            itemView.findViewById<TextView>(R.id.tvStatus).text = item.docStatusTitle

            // A row gets Download or Open only when it has a link or a barcode and canOpenRskrDoc
            // accepts its localPath. Otherwise the label is red "not available", even if a file
            // exists at localPath.
            if ((item.linkRskr.isNullOrEmpty().not() || item.barcode.isNullOrEmpty().not()) && canOpenRskrDoc(
                    item.localPath
                )
            ) {
                // A null path or a missing file gives Download in primary colour, and an existing
                // file gives Open in green. For example, a row with a barcode whose file was
                // deleted reads Download.
                if (items!![sectionAdapterPosition].localPath == null ||
                    File(items!![sectionAdapterPosition].localPath).exists().not()
                ) {
                    itemView.findViewById<TextView>(R.id.tvDownload).text =
                        context.getString(R.string.download)
                    itemView.findViewById<TextView>(R.id.tvDownload)
                        .setTextColorId(R.color.colorPrimary)
                } else {
                    itemView.findViewById<TextView>(R.id.tvDownload).text =
                        context.getString(R.string.open)
                    itemView.findViewById<TextView>(R.id.tvDownload)
                        .setTextColorId(R.color.green)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvDownload).text =
                    context.getString(R.string.not_available_for_download)
                itemView.findViewById<TextView>(R.id.tvDownload).setTextColorId(R.color.red)
            }
        }

        init {
            // Opens the local copy if it exists, otherwise downloads when a source is known
            itemView.findViewById<TextView>(R.id.tvDownload).setOnClickListener {
                // The position is read at tap time. getOrNull returns null for a detached holder's
                // -1 or for a position beyond a cleared or shortened list, and the click is then
                // ignored.
                val item = items?.getOrNull(sectionAdapterPosition) ?: return@setOnClickListener
                // The click checks only localPath and the two sources. A missing file with a link
                // or barcode calls onDownloadClick, and an existing file calls onOpenClick. A row
                // with no file and neither source does nothing.
                if (item.localPath == null ||
                    File(item.localPath).exists().not()
                ) {
                    if (item.barcode.isNotNullOrEmpty() || item.linkRskr.isNotNullOrEmpty())
                        onActionClickListener.onDownloadClick(item)
                } else {
                    onActionClickListener.onOpenClick(item)
                }
            }
        }
    }

    inner class HeaderViewHolder(view: View) : BaseSectionAdapter.HeaderViewHolder(view) {

        fun updateView() {
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                context.getString(R.string.documents_from_rskr)
            itemView.findViewById<ImageView>(R.id.ivDocType).setBackgroundResource(R.drawable.ic_rscr)
            // The download controls show only while index 6 is selected. The button asks to
            // download the list when items holds no document, and to update it otherwise.
            itemView.findViewById<LinearLayout>(R.id.llDownload).visibility =
                if (presenter.isSelected(6)) View.VISIBLE else View.GONE
            if (items.isNullOrEmpty()) itemView.findViewById<Button>(R.id.btnDownload).text =
                context.getString(R.string.download_document_list)
            else itemView.findViewById<Button>(R.id.btnDownload).text =
                context.getString(R.string.update_document_list)

            // A null selection writes an empty field, so a rebound header does not keep an earlier
            // choice.
            itemView.findViewById<EditText>(R.id.etDocVid).setText(presenter.selectedVid?.title ?: "")
            itemView.findViewById<EditText>(R.id.etDocType)
                .setText(presenter.selectedType?.title ?: "")
            itemView.findViewById<EditText>(R.id.etSystem).setText(presenter.selectedSystem?.title ?: "")
        }

        init {
            // Clicking an expanded section collapses it; otherwise the section is requested
            itemView.setOnClickListener {
                if (presenter.isSelected(6)) {
                    items = null
                    presenter.removeFromSelectedItems(6)
                    // The first call removes the rows now that getItemCount returns 0, and the
                    // second rebinds the header so the download controls hide.
                    notifyDataSetChanged()
                    notifyHeaderChanged()
                } else
                    onActionClickListener.onHeaderClick()
            }

            itemView.findViewById<Button>(R.id.btnDownload).setOnClickListener {
                onActionClickListener.onUpdatesListClick()
            }

            // Taps on the filter fields are only forwarded; their text changes when the header is
            // next bound from the presenter.
            itemView.findViewById<EditText>(R.id.etDocVid).setOnClickListener {
                onActionClickListener.onVidClick()
            }

            itemView.findViewById<EditText>(R.id.etDocType).setOnClickListener {
                onActionClickListener.onTypeClick()
            }

            itemView.findViewById<EditText>(R.id.etSystem).setOnClickListener {
                onActionClickListener.onSystemClick()
            }
        }
    }

    /**
     * The owner implements this. onDownloadClick and onOpenClick receive the tapped row's RskrDoc,
     * and the other methods are called with no data.
     */
    interface ActionClickListener {
        fun onHeaderClick()
        fun onUpdatesListClick()
        fun onDownloadClick(item: RskrDoc)
        fun onOpenClick(item: RskrDoc)
        fun onVidClick()
        fun onTypeClick()
        fun onSystemClick()
    }
}

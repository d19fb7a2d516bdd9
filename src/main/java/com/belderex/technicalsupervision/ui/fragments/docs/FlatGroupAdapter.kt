/*
 * Shows a sectioned list of flats, one row per GroupedFlat, under a single acts-of-drains header,
 * and routes clicks to an ActionClickListener. The header asks the presenter about key 2 to decide
 * whether its flipper shows. It collapses the section by nulling items, so the item count drops to
 * zero. Each row expands through its arrow to show two document cards. A card click either asks
 * for a download of that card's list or opens both lists together. Rows read their state from
 * items at sectionAdapterPosition, so items must be filled before rows bind.
 */
package com.belderex.technicalsupervision.ui.fragments.docs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.FlatDocType
import com.belderex.technicalsupervision.data.GroupedFlat
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.ui.setTextColorId

/**
 * isHeaderVisible and isHeaderPinned go straight to SectionAdapter; presenter and
 * onActionClickListener are used only by the header and row click handlers below.
 */
class FlatGroupAdapter(
    var onActionClickListener: ActionClickListener,
    isHeaderVisible: Boolean, isHeaderPinned: Boolean, var presenter: DocsPresenter
) :
    SectionAdapter<FlatGroupAdapter.ItemViewHolder, FlatGroupAdapter.HeaderViewHolder>(
        isHeaderVisible,
        isHeaderPinned
    ) {


    /**
     * Rows to show, indexed by position. Null and empty both give a count of zero, and the header
     * click sets it back to null to collapse the section.
     */
    var items: ArrayList<GroupedFlat>? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, type: Short): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.list_item_flat_doc_dialog, parent, false
        )

        return ItemViewHolder(
            view
        )
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_sticky_header, parent, false
        )
        return HeaderViewHolder(view)
    }

    /**
     * Does nothing while items is null; otherwise position is expected to lie within items, since
     * getItemCount reported its size.
     */
    override fun onBindItemViewHolder(holder: ItemViewHolder, position: Int) {
        items?.let {
            val itm = it[position]
            holder.updateView(itm)
        }
    }


    override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
        holder.updateView()
    }


    inner class HeaderViewHolder(view: View) : BaseSectionAdapter.HeaderViewHolder(view) {


        init {
            // Section 2 is the acts-of-drains group; clicking a selected header collapses it
            itemView.setOnClickListener {
                // removeFromSelectedItems runs first. Whatever it returns, also then clears items
                // and refreshes both the rows and the header. An unselected header instead hands
                // the click to onHeaderClick.
                if (presenter.isSelected(2))
                    presenter.removeFromSelectedItems(2).also {
                        items = null
                        notifyDataSetChanged()
                        notifyHeaderChanged()
                    }
                else
                    onActionClickListener.onHeaderClick()
            }
            itemView.findViewById<TextView>(R.id.tvDownloadAll).setOnClickListener {
                onActionClickListener.downloadAllClick()
            }
        }

        fun updateView() {
            itemView.findViewById<TextView>(R.id.tvTitle).setText(
                context.getString(R.string.act_of_drains)
            )
            itemView.findViewById<ImageView>(R.id.ivDocType)
                .setBackgroundResource(R.drawable.ic_act_of_drains)


            // The flipper is hidden unless key 2 is selected. When shown, it displays child 1 for
            // a non-empty items and child 0 otherwise, for example after the collapse above sets
            // items to null.
            itemView.findViewById<ViewFlipper>(R.id.vFlipper).visibility =
                if (presenter.isSelected(2)) View.VISIBLE else View.GONE
            if (!items.isNullOrEmpty()) {
                itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 1
            } else {
                itemView.findViewById<ViewFlipper>(R.id.vFlipper).displayedChild = 0
            }
        }
    }


    inner class ItemViewHolder(view: View) : BaseSectionAdapter.ItemViewHolder(view) {


        init {
            itemView.findViewById<ImageView>(R.id.ivArrow).setOnClickListener {
                // Flips the row's selected flag, treating a null flag as false so the first tap
                // sets it true. It then rebinds the row so updateView shows or hides the cards.
                items?.get(sectionAdapterPosition)?.selected = items?.get(
                    sectionAdapterPosition
                )?.selected?.not() ?: true
                notifyItemChanged(sectionAdapterPosition)
            }

            // This card is visible only when hm has the work-complete key (see updateView), and
            // the non-null assertions below depend on that.
            itemView.findViewById<CardView>(R.id.cvActWorkComplete).setOnClickListener {
                // Counts work-complete docs whose filePath gives true from needFileDownload(null),
                // and a missing list counts as 0. For example, 3 docs with 1 such give 1, which
                // sends all 3 to onDownloadClick, while a count of 0 opens them instead.
                val count = if ( items != null && items?.get(sectionAdapterPosition) != null && items?.get(sectionAdapterPosition)?.hm != null &&
                    items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT_WORK_COMPLETE.id) != null
                )
                    items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT_WORK_COMPLETE.id)!!
                        .filter { it.filePath.needFileDownload(null) }.size
                else 0

                if (count > 0)
                    // The list is copied into a new ArrayList, so the listener gets its own list
                    // rather than the map's.
                    onActionClickListener.onDownloadClick(ArrayList<FlatDoc>(items?.get(sectionAdapterPosition)?.hm?.get(
                        FlatDocType.ACT_WORK_COMPLETE.id
                    )!!))
                else onActionClickListener.onOpenClick(
                    ArrayList<FlatDoc>(
                        items?.get(sectionAdapterPosition)?.hm?.get(
                            FlatDocType.ACT_WORK_COMPLETE.id
                        )!!
                    ).apply {
                        // Opening passes the work-complete docs followed by any no-access docs, so
                        // both acts of the flat open together; a missing no-access list adds
                        // nothing.
                        addAll(items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT__NO_ACCESS.id)
                                ?: listOf())
                    }
                )
            }
            // Mirrors the work-complete card with the two types swapped: the count and download
            // use the no-access list, and opening lists no-access docs first.
            itemView.findViewById<CardView>(R.id.cvActNoAccess).setOnClickListener {

                val count =  if ( items != null && items?.get(sectionAdapterPosition) != null && items?.get(sectionAdapterPosition)?.hm != null &&
                    items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT__NO_ACCESS.id) != null
                )
                    items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT__NO_ACCESS.id)!!
                    .filter { it.filePath.needFileDownload(null) }.size
                else 0

                if (count > 0)
                    onActionClickListener.onDownloadClick(
                        ArrayList<FlatDoc>(items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT__NO_ACCESS.id)!!)
                    )
                else onActionClickListener.onOpenClick(ArrayList<FlatDoc>(items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT__NO_ACCESS.id)!!).apply {
                    addAll(items?.get(sectionAdapterPosition)?.hm?.get(FlatDocType.ACT_WORK_COMPLETE.id)
                            ?: listOf())
                })
            }
        }


        /**
         * Binds one row from a GroupedFlat. Cards show only while the row is selected and its hm
         * has that card's key, and each status label follows its own list.
         */
        fun updateView(item: GroupedFlat) {
            // A null, empty or literal "null" flatNumber is put into the title format as an empty
            // string.
            itemView.findViewById<TextView>(R.id.tvFlatTitle).text =
                itemView.context.getString(
                    R.string.flat_number_doc_tab,
                    if (item.flatNumber.isNullOrEmpty() || item.flatNumber == "null") "" else item.flatNumber
                )
            if (item?.selected == true) {
                // The arrow is turned 180 degrees while expanded and back to 0 when collapsed.
                itemView.findViewById<ImageView>(R.id.ivArrow).rotation = 180f
                itemView.findViewById<CardView>(R.id.cvActWorkComplete).visibility =
                    if (!(item?.hm?.containsKey(FlatDocType.ACT_WORK_COMPLETE.id) == true))
                        View.GONE else View.VISIBLE
                itemView.findViewById<CardView>(R.id.cvActNoAccess).visibility =
                    if (!(item?.hm?.containsKey(FlatDocType.ACT__NO_ACCESS.id) == true))
                        View.GONE else View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.ivArrow).rotation = 0f
                itemView.findViewById<CardView>(R.id.cvActNoAccess).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.cvActWorkComplete).visibility = View.GONE
            }


            var count = item?.hm?.get(FlatDocType.ACT_WORK_COMPLETE.id)?.size ?: 0


            var countFileNotExist =
                item?.hm?.get(FlatDocType.ACT_WORK_COMPLETE.id)?.filter {
                    it.filePath.needFileDownload(null)
                }?.size ?: 0

            // If any work-complete doc gives true from needFileDownload(null), the label shows
            // download in colorPrimary. If none does, including when the list is missing, it shows
            // open in green.
            if (countFileNotExist > 0) {
                itemView.findViewById<TextView>(R.id.tvStatusWorkComplete)
                    .setText(R.string.download)
                itemView.findViewById<TextView>(R.id.tvStatusWorkComplete)
                    .setTextColorId(R.color.colorPrimary)
            }
            else {
                itemView.findViewById<TextView>(R.id.tvStatusWorkComplete).setText(R.string.open)
                itemView.findViewById<TextView>(R.id.tvStatusWorkComplete).setTextColorId(R.color.green)
            }
            // The same counter is reused for the no-access list, so the two labels are decided
            // independently.
            countFileNotExist = item?.hm?.get(FlatDocType.ACT__NO_ACCESS.id)?.filter {
                it.filePath.needFileDownload(null)
            }?.size ?: 0
            if (countFileNotExist > 0) {
                itemView.findViewById<TextView>(R.id.tvStatusActNoAccess).setText(R.string.download)
                itemView.findViewById<TextView>(R.id.tvStatusActNoAccess)
                    .setTextColorId(R.color.colorPrimary)
            }
            else {
                itemView.findViewById<TextView>(R.id.tvStatusActNoAccess).setText(R.string.open)
                itemView.findViewById<TextView>(R.id.tvStatusActNoAccess).setTextColorId(R.color.green)
            }

        }
    }


    /**
     * Callbacks for the row and header clicks: download and open get a fresh list of FlatDoc, and
     * the other two take no arguments.
     */
    interface ActionClickListener {
        fun onDownloadClick(item: ArrayList<FlatDoc>)
        fun onOpenClick(item: ArrayList<FlatDoc>)
        fun onHeaderClick()
        fun downloadAllClick()
    }
}

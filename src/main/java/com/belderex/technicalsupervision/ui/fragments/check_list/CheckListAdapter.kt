/*
 * Shows a list of checks, each bound as a triple of the check, its photos and its photo checks,
 * with at most one row expanded at a time. The expanded row is tracked in selectedItem. Card taps,
 * circle taps and updateSelectedItem change it, and isItemExpanded reads it during binding to pick
 * the expanded or collapsed container. The action texts in a row pass the current selectedItem,
 * which may be null, to the constructor callbacks. updateView styles each row from the check's
 * resultId, loads the most recent main photo, and builds tappable document links from JSON held in
 * methodLink.
 */
package com.belderex.technicalsupervision.ui.fragments.check_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.Highlight
import com.belderex.technicalsupervision.data.Pdf
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.date.longToDateWithoutTime
import com.belderex.technicalsupervision.ext.ui.loadWithRoundedCorners
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import java.io.File

/**
 * Every action callback receives the adapter-wide selection rather than the tapped row's item. The
 * one exception is the circle tap, which passes its own row's item to noViolationButtonClick.
 */
class CheckListAdapter(
    private val onSelectItemClick: (Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?) -> Unit,
    private val onHowToButtonClick: (Triple<Check, List<Photo>, List<PhotoCheck>>?) -> Unit,
    private val noViolationButtonClick: (Triple<Check, List<Photo>, List<PhotoCheck>>?) -> Unit,
    private val commitViolationButtonClick: (Triple<Check, List<Photo>, List<PhotoCheck>>?) -> Unit,
    private val onEliminationButtonClick: (Triple<Check, List<Photo>, List<PhotoCheck>>?) -> Unit,
    private val onMoreViolationButtonClick: (Triple<Check, List<Photo>, List<PhotoCheck>>?) -> Unit,
    private val showPdfClick: (String, ArrayList<Highlight>) -> Unit,
    private val onMoreFixViolationButtonClick: (Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?) -> Unit
) :
    BaseAdapter<Triple<Check, ArrayList<Photo>, List<PhotoCheck>>, CheckListAdapter.ViewHolder>() {
    /**
     * Null means every row is collapsed. Rows are matched by list index through indexOf, so the
     * selection is found by equality and not by reference.
     */
    private var selectedItem: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>? = null
    var stageId: Int = 0
    var workTypeOnObject: WorkTypeOnObject? = null

    companion object {
        const val EMPTY_VIOLATION = 0
        const val HAS_VIOLATION = 1
        const val NO_VIOLATION = 2
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_check, parent)
    }

    /**
     * Lets the host set or clear the expansion from outside. Every row is rebound because the
     * previously expanded row can be anywhere in the list.
     */
    fun updateSelectedItem(selectedItem: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?) {
        this.selectedItem = selectedItem
        notifyDataSetChanged()
    }

    /**
     * An item counts as expanded when its first index equals the selection's first index. A
     * selection that is no longer in the list gives -1, which no listed item's index matches, so
     * no row expands.
     */
    private fun isItemExpanded(item: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>): Boolean {
        return if (selectedItem != null) {
            items?.indexOf(item) == items?.indexOf(selectedItem)
        } else {
            false
        }
    }

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<Triple<Check, ArrayList<Photo>, List<PhotoCheck>>>(layoutRes, parent) {

        init {
            // Toggles expansion. Tapping the expanded row collapses it, and tapping any other row
            // moves the expansion to that row.
            itemView.findViewById<CardView>(R.id.checkCardView).setOnClickListener {
                @Suppress("NAME_SHADOWING")
                val item = getItem(adapterPosition)
                if (item != null) {
                    val isExpanded = isItemExpanded(item)
                    // Eсли раскрыт другой элемент списка, то сворачиваем его вручную
                    if (!isExpanded) {
                        // The search has to run before selectedItem is reassigned, otherwise the
                        // old row would no longer report as expanded. notifyItemChanged only
                        // schedules a rebind, and by the time it runs selectedItem already holds
                        // the new value, so the old row comes back collapsed.
                        for (index in 0 until itemCount) {
                            val itemFAQ = getItem(index)
                            if (itemFAQ != null && isItemExpanded(itemFAQ)) {
                                notifyItemChanged(index)
                                break
                            }
                        }
                    }
                    // takeIf yields null when the row was already expanded. For example, tapping
                    // row 3 twice selects it and then clears the selection.
                    selectedItem = item.takeIf { !isExpanded }

                    // The host gets the new selection, or null after a collapse.
                    onSelectItemClick.invoke(selectedItem)
                    notifyItemChanged(adapterPosition)
                }
            }

            itemView.findViewById<TextView>(R.id.eliminateTextView).setOnClickListener {
                onEliminationButtonClick(selectedItem)
            }

            itemView.findViewById<TextView>(R.id.howToTextView).setOnClickListener {
                onHowToButtonClick(selectedItem)
            }

            // Reporting "no violations" also collapses the row, so the rebind hides its expanded
            // container.
            itemView.findViewById<TextView>(R.id.noViolationsTextView).setOnClickListener {
                noViolationButtonClick(selectedItem)
                selectedItem = null
                notifyItemChanged(adapterPosition)
            }

            // This view and commitViolationTextView both report through
            // commitViolationButtonClick.
            itemView.findViewById<TextView>(R.id.repeatViolationTextView).setOnClickListener {
                commitViolationButtonClick(selectedItem)
            }

            itemView.findViewById<TextView>(R.id.commitViolationTextView).setOnClickListener {
                commitViolationButtonClick(selectedItem)
            }

            itemView.findViewById<TextView>(R.id.moreTextView).setOnClickListener {
                onMoreViolationButtonClick(selectedItem)
            }

            itemView.findViewById<TextView>(R.id.more2TextView).setOnClickListener {
                onMoreFixViolationButtonClick(selectedItem)
            }

            // For a check whose resultId is NONE, the circle marks it as having no violation
            // without expanding it. For any other result, or when no item is found at the
            // position, the comparison fails and the tap acts like a tap on the card.
            itemView.findViewById<ImageView>(R.id.circleImageView).setOnClickListener {
                val item = getItem(adapterPosition)
                if (item?.first?.resultId == RESULT_CHECK_ID.NONE) {
                    noViolationButtonClick(item)
                    notifyItemChanged(adapterPosition)
                } else {
                    itemView.findViewById<CardView>(R.id.checkCardView).performClick()
                }
            }
        }

        override fun updateView(
            @Suppress("NAME_SHADOWING")
            item: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>
        ) {
            // The flipper may be missing from the layout, so every use is guarded. Page 0 serves
            // NONE, SUCCESS and NOT_DOING, page 1 serves REMARKS, and page 2 serves FIXED. Any
            // other resultId leaves whichever page the recycled view showed last.
            if (itemView.findViewById<ViewFlipper>(R.id.viewFlipper) != null) {
                when (item.first.resultId) {
                    RESULT_CHECK_ID.NONE -> itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild =
                        0

                    RESULT_CHECK_ID.SUCCESS -> itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild =
                        0

                    RESULT_CHECK_ID.FIXED -> itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild =
                        2

                    RESULT_CHECK_ID.REMARKS -> itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild =
                        1

                    RESULT_CHECK_ID.NOT_DOING -> itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild =
                        0

                    else -> {}
                }
            }


            if (item.third.isNotEmpty()) {
                // Uses the last photo check marked as main. Its local file is preferred when the
                // path is non-empty and the file exists, and otherwise its fullUrl is used. For
                // example, if the local file was deleted, the remote URL is loaded instead.
                val url =
                    item.third.lastOrNull { photo -> photo.mainPhoto }?.takeIf { !it.path.isNullOrEmpty() && File(it.path).exists() }?.path
                        ?: item.third.lastOrNull { photo -> photo.mainPhoto }?.fullUrl
                itemView.findViewById<ImageView>(R.id.imageView).loadWithRoundedCorners(url)
                itemView.findViewById<ImageView>(R.id.imageViewCollapsed).loadWithRoundedCorners(url)

                if (itemView.findViewById<TextView>(R.id.dateTextView) != null) {
                    // The date comes from the same last main photo check's creation time. It is an
                    // empty string when there is no main photo check or it has no time.
                    itemView.findViewById<TextView>(R.id.dateTextView).text =
                        item.third.lastOrNull { photo -> photo.mainPhoto }?.created?.timeInMillis?.let {
                            it.longToDate()
                        }
                            ?: ""
                    itemView.findViewById<TextView>(R.id.dateTextView).visibility = View.VISIBLE
                }
            } else {
                // When there are no photo checks, the last main Photo from the second list is used
                // instead. Without one, both images are cleared so a recycled row does not keep
                // another check's picture.
                if (item.second.filter { photo -> photo.mainPhoto }.isNotEmpty()) {
                    itemView.findViewById<ImageView>(R.id.imageView)
                        .loadWithRoundedCorners(item.second.lastOrNull { photo -> photo.mainPhoto }?.fullUrl)
                    itemView.findViewById<ImageView>(R.id.imageViewCollapsed)
                        .loadWithRoundedCorners(item.second.lastOrNull { photo -> photo.mainPhoto }?.fullUrl)
                } else {
                    itemView.findViewById<ImageView>(R.id.imageView).setImageResource(0)
                    itemView.findViewById<ImageView>(R.id.imageViewCollapsed).setImageResource(0)
                }
                if (itemView.findViewById<TextView>(R.id.dateTextView) != null) {
                    itemView.findViewById<TextView>(R.id.dateTextView).visibility = View.GONE
                }
            }

            // The connector lines form a vertical timeline. The first row hides its top line and
            // the last row hides its bottom line. With three items, row 0 hides the top, row 2
            // hides the bottom, and row 1 shows both.
            itemView.findViewById<ImageView>(R.id.topCircleLineImageView).visibility =
                if (adapterPosition == 0) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            itemView.findViewById<ImageView>(R.id.bottomCircleLineImageView).visibility =
                if (adapterPosition == itemCount - 1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

            itemView.findViewById<TextView>(R.id.checkTitleTextView).text = item.first.title
            itemView.findViewById<TextView>(R.id.checkTitleCollapsedTextView).text =
                item.first.title
            itemView.findViewById<TextView>(R.id.checkDescriptionTextView).text =
                item.first.description
            itemView.findViewById<TextView>(R.id.checkDescriptionCollapsedTextView).text =
                item.first.description
            val gson = Gson()

            // The container is cleared on every bind, otherwise rebinding a recycled row would
            // append the document links again.
            if (itemView.findViewById<LinearLayout>(R.id.layoutDocs) != null) {
                itemView.findViewById<LinearLayout>(R.id.layoutDocs).removeAllViews()
                if (!item.first.methodLink.isNullOrEmpty()) {
                    try {
                        // methodLink is parsed as JSON into a Pdf. Each entry in its pdfs list
                        // becomes a text item that hands the entry's file and highlights to
                        // showPdfClick. When pdfs is null, no links are added.
                        val pdfs = gson.fromJson(
                            item.first.methodLink,
                            Pdf::class.java
                        )
                        pdfs.pdfs?.forEach { pdf ->
                            val textView =
                                LayoutInflater.from(itemView.context).inflate(
                                    R.layout.item_doc,
                                    null
                                ) as TextView
                            textView.text = pdf.name
                            textView.setOnClickListener {
                                showPdfClick(
                                    pdf.file,
                                    pdf.highlights
                                )
                            }
                            itemView.findViewById<LinearLayout>(R.id.layoutDocs)
                                .addView(textView)
                        }
                    } catch (e: Exception) {
                        // Некорректный JSON со ссылками на документы игнорируется
                    }
                }
            }

            // The visible number is the 1-based position, so the row at position 0 shows "1".
            itemView.findViewById<TextView>(R.id.numberTextView).text =
                (adapterPosition + 1).toString()

            // Exactly one of the two containers is visible at a time, depending on whether this
            // row matches the selection.
            val isExpanded = isItemExpanded(item)
            itemView.findViewById<ConstraintLayout>(
                R.id.deployedContainer
            ).visibility =
                if (isExpanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            itemView.findViewById<ConstraintLayout>(R.id.collapsedContainer).visibility =
                if (!isExpanded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // A violationDate of 0 means there is no date, and the label is hidden. The label's
            // text and colour are set only in the FIXED and REMARKS branches below.
            itemView.findViewById<TextView>(R.id.violationDateTextView).visibility =
                if (item.first.violationDate == 0L) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // The status icon, number visibility and title colour follow the check result. NONE
            // and any unmatched result, NOT_DOING included, show an empty circle with the number.
            // SUCCESS and FIXED show a check mark without the number. REMARKS shows a warning icon
            // with red titles.
            when (item.first.resultId) {
                RESULT_CHECK_ID.NONE -> {
                    itemView.findViewById<ImageView>(R.id.circleImageView)
                        .setImageResource(R.drawable.ic_circle_empty)
                    itemView.findViewById<TextView>(R.id.numberTextView).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.checkTitleTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.default_text_color
                        )
                    )
                    itemView.findViewById<TextView>(R.id.checkTitleCollapsedTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.default_text_color
                            )
                        )
                }
                RESULT_CHECK_ID.SUCCESS -> {
                    itemView.findViewById<ImageView>(R.id.circleImageView)
                        .setImageResource(R.drawable.ic_circle_check)
                    itemView.findViewById<TextView>(R.id.numberTextView).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.checkTitleTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.default_text_color
                        )
                    )
                    itemView.findViewById<TextView>(R.id.checkTitleCollapsedTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.default_text_color
                            )
                        )
                }
                RESULT_CHECK_ID.FIXED -> {
                    itemView.findViewById<ImageView>(R.id.circleImageView)
                        .setImageResource(R.drawable.ic_circle_check)
                    itemView.findViewById<TextView>(R.id.numberTextView).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.checkTitleTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.default_text_color
                        )
                    )
                    itemView.findViewById<TextView>(R.id.checkTitleCollapsedTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.default_text_color
                            )
                        )
                    // A fixed violation shows its date in green, formatted with "." as the
                    // separator, inside the violation_date string.
                    itemView.findViewById<TextView>(R.id.violationDateTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.green
                        )
                    )
                    itemView.findViewById<TextView>(R.id.violationDateTextView).text =
                        itemView.context.getString(
                            R.string.violation_date,
                            item.first.violationDate.longToDateWithoutTime(".")
                        )
                }
                RESULT_CHECK_ID.REMARKS -> {
                    itemView.findViewById<ImageView>(R.id.circleImageView)
                        .setImageResource(R.drawable.ic_circle_warning)
                    itemView.findViewById<TextView>(R.id.numberTextView).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.checkTitleTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.red
                        )
                    )
                    itemView.findViewById<TextView>(R.id.checkTitleCollapsedTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.red
                            )
                        )
                    itemView.findViewById<TextView>(R.id.violationDateTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.red
                        )
                    )
                    // A remark shows its date in red inside the violate_for_date string, using the
                    // same "." date format as the FIXED branch.
                    itemView.findViewById<TextView>(R.id.violationDateTextView).text =
                        itemView.context.getString(
                            R.string.violate_for_date,
                            item.first.violationDate.longToDateWithoutTime(".")
                        )
                }
                else -> {
                    // This fallback matches the NONE styling, so unexpected result codes look like
                    // unchecked items.
                    itemView.findViewById<ImageView>(R.id.circleImageView)
                        .setImageResource(R.drawable.ic_circle_empty)
                    itemView.findViewById<TextView>(R.id.numberTextView).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.checkTitleTextView).setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.default_text_color
                        )
                    )
                    itemView.findViewById<TextView>(R.id.checkTitleCollapsedTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.default_text_color
                            )
                        )
                }
            }
        }
    }
}

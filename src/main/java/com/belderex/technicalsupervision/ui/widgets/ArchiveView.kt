/*
 * Shows the archiving state of one Archive inside a card that inflates archive_view. setDate picks
 * one of three states. The card is hidden when there is no archive or it is marked deleted. An
 * archived record offers either clearing or downloading, depending on the binding flag. Otherwise
 * a countdown of days until archiving is shown with a postpone action. The three callback
 * properties are read only when a tap happens, so the host can assign them before or after
 * setDate.
 */
package com.belderex.technicalsupervision.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.ext.date.dayOfYear
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ArchiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Called after the archive's date has already been moved forward and the label refreshed.
     */
    var postponeDateClick: ((archive: Archive) -> Unit)? = null
    var downLoadArchive: ((archive: Archive) -> Unit)? = null
    var clearArchive: ((archive: Archive) -> Unit)? = null
    /**
     * Passing this card as root attaches the layout to it, and View.inflate then returns the root
     * itself, so hiding this view hides the whole card.
     */
    var view: View? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        view = View.inflate(context, R.layout.archive_view, this)
    }

    @SuppressLint("SetTextI18n")
    fun setDate(archive: Archive?, bindingObjectSystem: BindingObjectSystem?) {
        // A null isDelete counts as not deleted.
        if (archive != null && archive.isDelete != true) {
            // A null archived flag falls through to the countdown branch.
            if (archive.archived == true) {
                view!!.visibility = View.VISIBLE
                // A null binding object counts as not downloaded, so the download action is
                // offered.
                if (bindingObjectSystem?.downloadArchive == true) {
                    findViewById<TextView>(R.id.tvArchiveDate).text = context.getString(R.string.data_download_from_archive)
                    findViewById<TextView>(R.id.tvPostpone).text = context.getString(R.string.clear)
                    // setOnClickListener replaces the earlier listener, so each setDate call
                    // rebinds the button to the latest archive and mode.
                    findViewById<TextView>(R.id.tvPostpone).setOnClickListener {
                        clearArchive?.invoke(archive)
                    }
                } else {
                    findViewById<TextView>(R.id.tvArchiveDate).text = context.getString(R.string.move_data_to_archive)
                    findViewById<TextView>(R.id.tvPostpone).text = context.getString(R.string.get_data_from_archive)
                    findViewById<TextView>(R.id.tvPostpone).setOnClickListener {
                        downLoadArchive?.invoke(archive)
                    }
                }
            } else {
                view!!.visibility = View.VISIBLE
                // toDays truncates toward zero: a date 10 days and 5 hours ahead shows 10, and one
                // 20 hours ahead shows 0.
                var millionSeconds = (archive.archivationDate?.timeInMillis ?: 0) - Calendar.getInstance().timeInMillis
                var leftDays = TimeUnit.MILLISECONDS.toDays(millionSeconds).toString()
                findViewById<TextView>(R.id.tvArchiveDate).text = context.getString(
                    R.string.move_data_to_archive_after,
                    leftDays,
                    archive.archivationDate?.dateShortFormat() ?: ""
                )

                findViewById<TextView>(R.id.tvPostpone).setOnClickListener {
                    // Postponing mutates the archive's own date in place by 14 days before the
                    // callback sees it; a missing date stays missing.
                    archive.archivationDate?.let { it.dayOfYear = it.dayOfYear + 14 }
                    // The label is recomputed from the shifted date, so a 10-day countdown becomes
                    // 24 at the same time of day.
                    millionSeconds = (archive.archivationDate?.timeInMillis ?: 0) - Calendar.getInstance().timeInMillis
                    leftDays = TimeUnit.MILLISECONDS.toDays(millionSeconds).toString()

                    findViewById<TextView>(R.id.tvArchiveDate).text = context.getString(
                        R.string.move_data_to_archive_after,
                        leftDays,
                        archive.archivationDate?.dateShortFormat() ?: ""
                    )
                    postponeDateClick?.invoke(archive)
                }

            }
        } else {
            // Hiding the card covers both a null archive and a deleted one.
            view!!.visibility = View.GONE
        }

    }
}

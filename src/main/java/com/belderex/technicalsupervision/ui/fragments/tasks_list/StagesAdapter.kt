/*
 * Binds pairs of a stage and its optional work-type record into list rows drawn as a vertical
 * timeline of numbered circles. Every row uses one layout, and each bind recomputes the connector
 * lines, title, circle icon, status text, text colors and date from the pair. Status depends on
 * only two inputs: the stage's remarks count and, for ACCEPT_WORK stages only, the work-type
 * percent. Tapping a card passes the pair at that position to the constructor callback.
 */
package com.belderex.technicalsupervision.ui.fragments.tasks_list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Calendar

class StagesAdapter(
    private val onTaskItemClick: (Pair<Stage,WorkTypeOnObject?>) -> Unit
) :
    BaseAdapter<Pair<Stage, WorkTypeOnObject?>, StagesAdapter.ViewHolder>() {

    /**
     * viewType is ignored, so every row is inflated from the same stage layout.
     */
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_stage, parent)
    }

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Pair<Stage, WorkTypeOnObject?>>(layoutRes, parent) {

        override fun updateView(item: Pair<Stage,WorkTypeOnObject?>) = with(item) {

            // The pair is looked up by adapterPosition when the click happens, not captured at
            // bind time; a null lookup skips the callback.
            itemView.findViewById<CardView>(R.id.taskCardView).setOnClickListener{
                getItem(adapterPosition)?.let {
                    onTaskItemClick(it)
                }
            }

            // Hiding the top connector on the first row and the bottom connector on the last makes
            // the lines join only between circles.
            itemView.findViewById<ImageView>(R.id.topCircleLineImageView).visibility = if (adapterPosition==0) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.bottomCircleLineImageView).visibility = if (adapterPosition==itemCount-1) View.INVISIBLE else View.VISIBLE

            // Parenthesized parts are stripped from the displayed title
            itemView.findViewById<TextView>(R.id.taskNameTextView).text =
                first.title.replace("\\([^)]+\\)".toRegex(), "")

            val remarksCount = first.remarksCount
            // For any other stage type the percent is treated as absent, even when a work-type
            // record is present.
            val doneWorkPercent = if (first.stageType==STAGE_TYPE.ACCEPT_WORK) second?.percent else null

            // With no positive percent and no remarks count, the row shows only its number in an
            // empty circle, and the status and date are hidden.
            if ((doneWorkPercent==null || doneWorkPercent<=0.0) && remarksCount==null){
                itemView.findViewById<TextView>(R.id.numberTextView).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.remarksTextView).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.dateTextView).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.circleImageView).setImageResource(R.drawable.ic_circle_empty)
            } else {

                var dateColor: Int = 0

                if (remarksCount != null){
                    if (remarksCount > 0) {
                        dateColor = ContextCompat.getColor(itemView.context,R.color.red)
                    }

                    if (remarksCount == 0){
                        dateColor = ContextCompat.getColor(itemView.context,R.color.green)
                    }
                }

                if (doneWorkPercent != null){

                    if (dateColor==ContextCompat.getColor(itemView.context,R.color.green)
                        && doneWorkPercent != 100.0){
                        dateColor = ContextCompat.getColor(itemView.context,R.color.spanishBlue)
                    }

                    if (dateColor==0){
                        dateColor = ContextCompat.getColor(itemView.context,R.color.spanishBlue)
                    }
                }
                if (doneWorkPercent == null){
                    if (first.passedCount != first.totalCount) {
                            dateColor = ContextCompat.getColor(itemView.context,R.color.spanishBlue)
                    }
                }
                // This runs after the pass-count check, so a stage with remarks and no percent
                // still ends up red even when its counts differ.
                if (remarksCount != null){
                    if (doneWorkPercent == null){
                        if (remarksCount > 0) {
                            dateColor = ContextCompat.getColor(itemView.context,R.color.red)
                        }
                    }

                    if (doneWorkPercent == 100.0){
                        if (remarksCount == 0){
                            dateColor = ContextCompat.getColor(itemView.context,R.color.green)
                        }
                    }
                }

                if (doneWorkPercent == 100.0){
                    if (remarksCount == null){
                        dateColor = ContextCompat.getColor(itemView.context,R.color.green)
                    }
                }

                // The three icon cases do not overlap. A check mark is used when there are no
                // remarks and the work is either complete or has no percent. A warning is used for
                // any positive remarks. An oval with the number is used for a percent below 100
                // with no remarks.
                if ((remarksCount == null || remarksCount == 0) &&
                    (doneWorkPercent==null || doneWorkPercent==100.0)){

                    itemView.findViewById<ImageView>(R.id.circleImageView)
                        .setImageResource(R.drawable.ic_circle_check)
                    itemView.findViewById<TextView>(R.id.numberTextView).visibility = View.GONE
                }

                if (remarksCount != null){
                    if (remarksCount > 0){
                        itemView.findViewById<ImageView>(R.id.circleImageView).setImageResource(R.drawable.ic_circle_warning)
                        itemView.findViewById<TextView>(R.id.numberTextView).visibility = View.GONE
                    }
                }

                if (doneWorkPercent != null){
                    if (doneWorkPercent < 100.0 && (remarksCount==null || remarksCount == 0)){
                        itemView.findViewById<ImageView>(R.id.circleImageView).setImageResource(R.drawable.ic_oval)
                        itemView.findViewById<TextView>(R.id.numberTextView).visibility = View.VISIBLE
                    }
                }

                itemView.findViewById<TextView>(R.id.remarksTextView).setTextColor(dateColor)
                itemView.findViewById<TextView>(R.id.dateTextView).setTextColor(dateColor)

                // The order decides which text wins. No percent and no remarks gives empty text.
                // Percent 100 gives no_violations. A percent between 0 and 100 gives that percent.
                // Positive remarks give the violation count.
                if (doneWorkPercent == null && (remarksCount == null || remarksCount == 0)){
                    itemView.findViewById<TextView>(R.id.remarksTextView).text = ""
                }
                else if((remarksCount == null || remarksCount == 0) && doneWorkPercent==100.0){
                    itemView.findViewById<TextView>(R.id.remarksTextView).text = itemView.context.getString(R.string.no_violations)
                }

                else if (doneWorkPercent != null && doneWorkPercent < 100.0 && doneWorkPercent > 0.0
                    && (remarksCount == null || remarksCount == 0)){
                    // toInt truncates, so 66.7 is shown as "66".
                    itemView.findViewById<TextView>(R.id.remarksTextView).text = itemView.context.getString(R.string.done_percent, doneWorkPercent.toInt().toString())
                }
                else if (remarksCount != null && remarksCount > 0){
                    itemView.findViewById<TextView>(R.id.remarksTextView).text = itemView.context.getString(R.string.violations_count, remarksCount)
                }
                else itemView.findViewById<TextView>(R.id.remarksTextView).text = ""

                itemView.findViewById<TextView>(R.id.remarksTextView).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.dateTextView).visibility = View.VISIBLE
            }

            // The number is gray only when remarks are null and the percent is null, exactly 0.0
            // or exactly -1.0.
            val circleColor = if ((doneWorkPercent==null || doneWorkPercent==0.0 || doneWorkPercent == -1.0) && remarksCount==null) ContextCompat.getColor(itemView.context, R.color.gray)
            else ContextCompat.getColor(itemView.context, R.color.spanishBlue)
            itemView.findViewById<TextView>(R.id.numberTextView).setTextColor(circleColor)
            // The displayed number is one-based: position 0 shows "1".
            itemView.findViewById<TextView>(R.id.numberTextView).text = (adapterPosition+1).toString()

            // The work-type's last change date takes precedence. The stage's own lastDate is used
            // only for WITHOUT_WORKTYPE_RECORD stages. Otherwise the text is cleared.
            if (second?.lastChangeDate != null) {
                itemView.findViewById<TextView>(R.id.dateTextView).text = SimpleDateFormat("dd.MM.yyyy").format(
                    second!!.lastChangeDate!!.time
                )
            }
            else if (first.stageType==STAGE_TYPE.WITHOUT_WORKTYPE_RECORD && first.lastDate!=null){
                itemView.findViewById<TextView>(R.id.dateTextView).text = SimpleDateFormat("dd.MM.yyyy").format(
                    first.lastDate!!.time
                )
            }
            else itemView.findViewById<TextView>(R.id.dateTextView).text = ""
        }

    }
}

/*
 * Binds string items into stage rows drawn as a vertical timeline. Each row shows the item text as
 * the task name, a check or warning circle, a remark and today's date. The remark and the date are
 * green or red depending on a violation count. That count is drawn at random on every bind, so
 * scrolling a row back into view can change its icon and remark.
 */
package com.belderex.technicalsupervision.ui.activities.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

class TasksAdapter : BaseAdapter<String, TasksAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_stage, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<String>(layoutRes, parent) {

        override fun updateView(item: String) {
            // The top connector is hidden on the first row and the bottom one on the last row.
            // With four items, position 0 loses its top line and position 3 its bottom line. A
            // single item loses both.
            itemView.findViewById<ImageView>(R.id.topCircleLineImageView).visibility = if (adapterPosition == 0) View.INVISIBLE else View.VISIBLE

            itemView.findViewById<ImageView>(R.id.bottomCircleLineImageView).visibility = if (adapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE

            itemView.findViewById<TextView>(R.id.taskNameTextView).text = item

            // nextInt(3) yields 0, 1 or 2. A value of 0 gives the check icon, green text and
            // no_violations. A value of 1 or 2 gives the warning icon, red text and
            // violations_count formatted with that number.
            val violationsCount = Random.nextInt(3)

            itemView.findViewById<ImageView>(R.id.circleImageView).setImageResource(if (violationsCount == 0) R.drawable.ic_circle_check else R.drawable.ic_circle_warning)

            val color = ContextCompat.getColor(itemView.context, if (violationsCount > 0) R.color.red else R.color.green)
            itemView.findViewById<TextView>(R.id.remarksTextView).setTextColor(color)
            itemView.findViewById<TextView>(R.id.dateTextView).setTextColor(color)
            itemView.findViewById<TextView>(R.id.remarksTextView).text = if (violationsCount > 0) itemView.context.getString(R.string.violations_count, violationsCount) else itemView.context.getString(R.string.no_violations)
            // The date is taken when the row is bound and is formatted as two-digit day, two-digit
            // month and four-digit year, separated by dots.
            itemView.findViewById<TextView>(R.id.dateTextView).text = SimpleDateFormat("dd.MM.yyyy").format(Date())
        }
    }
}

/*
 * Lists RSKR groups as rows of checkboxes, one row per group. updateView shows only the sections
 * whose check*() method returns true. It fills the title, status and dates from the group's
 * bindingObjectSystem and rskrSystemStatus. A click on a checkbox writes its checked state back
 * into the matching change* flag of the item. The next bind reads those flags, so the user's
 * choices live in the data, not in the views.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskrstatus

import android.view.View
import android.view.ViewGroup
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.RSKRGroup
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_rskr_status.view.*

class RSKRItemAdapter: BaseAdapter<RSKRGroup, RSKRItemAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_rskr_status, parent)
    }

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<RSKRGroup>(layoutRes, parent) {

        /**
         * The listeners are set once for each holder. Each click looks up the item by
         * adapterPosition at that moment, so a recycled holder edits the row it now shows.
         */
        init {
            itemView.apply {
                cbFinishDate.setOnClickListener {
                   getItem(adapterPosition)!!.changeFinishDate = cbFinishDate.isChecked
                }
                cbStartDate.setOnClickListener {
                    getItem(adapterPosition)!!.changeStartDate = cbStartDate.isChecked
                }
                cbStatus.setOnClickListener {
                    getItem(adapterPosition)!!.changeStatus = cbStatus.isChecked
                }
                cbPercent.setOnClickListener {
                    getItem(adapterPosition)!!.changePercent = cbPercent.isChecked
                }
            }
        }

        override fun updateView(item: RSKRGroup) = with(itemView) {
            // The percent checkbox is hidden on its own, while status and the dates hide their
            // whole container.
            cbPercent.visibility = if(item.checkPercent()) View.VISIBLE else View.GONE
            llStatus.visibility = if(item.checkStatus()) View.VISIBLE else View.GONE
            llStartDate.visibility = if(item.checkStartDate()) View.VISIBLE else View.GONE
            llFinishDate.visibility = if(item.checkFinishDate()) View.VISIBLE else View.GONE

            // The ticks are reset from the item on every bind, or else a reused view would keep
            // the previous row's choices.
            cbFinishDate.isChecked = item.changeFinishDate
            cbStartDate.isChecked = item.changeStartDate
            cbStatus.isChecked = item.changeStatus
            cbPercent.isChecked = item.changePercent

            // A null systemTitle gives a title that starts with " - ", followed by the dogovor
            // value.
            tvTitle.text = """${item.bindingObjectSystem.systemTitle ?: ""} - ${item.bindingObjectSystem.dogovor}"""
            // Texts are set only for visible sections, so a hidden section may keep stale text
            // from an earlier row.
            if(item.checkPercent()) cbPercent.text = context.getString(R.string.rskr_dialog_percent)
            if(item.checkStatus()) tvStatus.text = item.rskrSystemStatus.statusTitle
            // A null start date sets the text to null, which leaves the field blank.
            if(item.checkStartDate()) tvStartDate.text = item.rskrSystemStatus.realStartWorkDate?.dateShortFormat()
            if(item.checkFinishDate()) tvFinishDate.text = item.rskrSystemStatus.realFinishWorkDate?.dateShortFormat()
        }
    }
}

/*
 * Shows each SettingItem as a row with a switch and a text label, and reports switch taps to the
 * callback passed in by the owner. A tap copies the switch state into the item's
 * workTypeOnObject.flag. It then passes that object and the binding system id to the callback and
 * redraws the whole list. Binding reads the flag back into the switch and picks the label text
 * from the item's plan indicators.
 */
package com.belderex.technicalsupervision.ui.fragments.settings

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.SettingItem
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_setting.view.*
import kotlin.math.roundToInt

class SettingsAdapter(private val onSwitchClick: (workTypeOnObject: WorkTypeOnObject?, bindingId: Int?) -> Unit) :
    BaseAdapter<SettingItem, SettingsAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(R.layout.list_item_setting, parent)

    inner class ViewHolder(layoutId:Int,container: ViewGroup) : BaseViewHolder<SettingItem>(layoutId, container) {

        private fun handleClick() {
            // Throws if getItem returns null for the current position, so the callback is never
            // reached for a missing item.
            getItem(adapterPosition)!!.workTypeOnObject.flag = itemView.settingSwitch.isChecked
            onSwitchClick(
                getItem(adapterPosition)?.workTypeOnObject,
                getItem(adapterPosition)?.bindingObjectSystem?.id
            )
            // Redraws every row because the label text depends on the flag just changed.
            notifyDataSetChanged()
        }

        init {
            // The listener is set once per holder. It reads adapterPosition at click time, so a
            // recycled holder acts on whatever item it currently shows.
            itemView.settingSwitch.setOnClickListener {
                handleClick()
            }
        }
        override fun updateView(item: SettingItem) {
            val context = itemView.context
            itemView.settingSwitch.isChecked = (item.workTypeOnObject.flag)
            // first indicator that has a non-zero plan
            val indicator = item.listIndicatorPlan.firstOrNull {
                // A null plan or a plan of exactly 0 does not count as planned.
                it.plan != null && it.plan != 0F
            }
            // Branch order matters. An empty indicator list wins, then "no non-zero plan", then a
            // switched-off item gives a blank label. Only then is a percentage shown, e.g.
            // workTypeOnObject.kvol 42.6 becomes "43%".
            val kvolText = when {
                item.listIndicatorPlan.isEmpty() -> context.getString(R.string.indicators_is_empty)
                indicator == null -> context.getString(R.string.plan_is_empty)
                !item.workTypeOnObject.flag -> ""
                item.kVol?.kvol != null -> "${item.workTypeOnObject.kvol.roundToInt()}%"
                else -> ""
            }
            itemView.settingSwitch.text = item.stageTitle
            itemView.tvKvol.text = kvolText
        }
    }
}

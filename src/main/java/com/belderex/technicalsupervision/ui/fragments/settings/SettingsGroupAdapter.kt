/*
 * Shows collapsible settings groups, each expanding to a radio list of technologies and a nested
 * list of work-type items. Tapping a group's arrow expands it and collapses any other expanded
 * group. Picking a radio button marks the other technologies inactive and rebinds the row. While a
 * row is expanded, updateView builds SettingItem rows for the stages of the first active
 * technology, adjusts their kvol with modifyKvol and hands them to the row's own SettingsAdapter.
 */
package com.belderex.technicalsupervision.ui.fragments.settings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.SettingItem
import com.belderex.technicalsupervision.data.SettingsGroup
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * onItemClick is never called here; it is only passed on to each nested SettingsAdapter.
 */
class SettingsGroupAdapter(
    private val onItemClick: (item: WorkTypeOnObject?, bindingId: Int?) -> Unit
) : BaseAdapter<SettingsGroup, SettingsGroupAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_settings_group, parent)
    }

    // Spreads the kvol of inactive items evenly over the active items with a non-zero kvol
    fun modifyKvol(list: ArrayList<SettingItem>): ArrayList<SettingItem>{
        // Items whose flag is false or whose percent is -1.0 add their kvol to this sum, with a
        // null kvol counting as 0.
        var sumInactiveKVol = 0f
        var countSafetyTechnology = 0
        list.forEach { item ->
            if(!item.workTypeOnObject.flag || item.workTypeOnObject.percent == -1.0){
                sumInactiveKVol += item.kVol?.kvol ?: 0f
            }else if(item.workTypeOnObject.flag && item.workTypeOnObject.percent != -1.0 && item.kVol?.kvol != 0f){
                // The let counts only non-null kvols, so this count matches the items chosen by
                // the filter below.
                item.kVol?.kvol?.let { countSafetyTechnology++ }
            }
        }
        list.filter {
            it.workTypeOnObject.flag && it.workTypeOnObject.percent != -1.0 && it.kVol?.kvol != 0f && it.kVol?.kvol != null
        }.forEach { item ->
            item.workTypeOnObject.kvol = (sumInactiveKVol / countSafetyTechnology) + (item.kVol?.kvol ?: 0f)
        }
        return list
    }

    /**
     * Inner, so the click handlers can call the adapter's notifyItemChanged.
     */
    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<SettingsGroup>(layoutRes, parent) {

        /**
         * Each holder keeps one nested adapter for its whole life and only swaps that adapter's
         * items on each bind.
         */
        private val settingsAdapter = SettingsAdapter(onItemClick)
        private var listWorkTypes: ArrayList<SettingItem>? = null

        init {
            itemView.findViewById<RecyclerView>(R.id.settingsGroupRecyclerView).adapter = settingsAdapter

            itemView.findViewById<ImageView>(R.id.ivExpand).setOnClickListener {
                var oldSelectionPosition: Int? = null
                // The clicked row toggles and every other row is deselected. Example: row 1 open,
                // tap row 3, then rows 3 and 1 are redrawn. Tap row 3 again and only row 3 closes.
                items?.forEachIndexed { index, item ->
                    if (item.selected && index != adapterPosition) {
                        oldSelectionPosition = index
                    }
                    if(index == adapterPosition && item.selected){
                        item.selected = false
                    }else{
                        item.selected = (index == adapterPosition)
                    }
                }
                notifyItemChanged(adapterPosition)
                oldSelectionPosition?.let { notifyItemChanged(it) }
            }
        }

        override fun updateView(item: SettingsGroup) {
            itemView.findViewById<LinearLayout>(R.id.llContent).visibility =
                if (!item.selected) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.ivExpand).rotation = if (item.selected) 180f else 0f
            // PORCH shows rskrName with dogovor, SUPERVISION shows only systemTitle, and any other
            // system shows systemTitle with dogovor.
            itemView.findViewById<TextView>(R.id.settingsGroupTitleTextView).text =
                if(item.title.systemId?.equals(SystemType.PORCH.id) == true){
                    "${item.title.rskrName} - ${item.title.dogovor}"
                }else{
                    if(item.title.systemId?.equals(SystemType.SUPERVISION.id) == true){
                        item.title.systemTitle
                    }else{
                        "${item.title.systemTitle} - ${item.title.dogovor}"
                    }
                }

            val radioGroup = itemView.findViewById<RadioGroup>(R.id.settingsRadioGroup)
            // Holders are reused, so old buttons must be removed before adding new ones.
            radioGroup.removeAllViews()
            item.bindingTechnology?.forEach { technology ->
                val radioButton = RadioButton(itemView.context)
                // Only an explicit false shows as checked, while the stage filter below treats
                // null as active too.
                radioButton.isChecked = technology.inactive != null && technology.inactive != true
                radioButton.text = technology.technology?.title ?: ""
                radioButton.setOnClickListener { view ->
                    radioGroup.children.withIndex().forEach {
                        if(it.value == view){
                            (view as RadioButton).isChecked = true
                            item.bindingTechnology!![it.index].inactive = false
                        }
                        else{
                            (it.value as RadioButton).isChecked = false
                            item.bindingTechnology!![it.index].inactive = true
                        }
                    }
                    listWorkTypes = null
                    // Rebinding rebuilds the nested list for the newly chosen technology.
                    notifyItemChanged(adapterPosition)
                }
                itemView.findViewById<RadioGroup>(R.id.settingsRadioGroup).addView(radioButton)
            }

            // The nested list is filled only for an expanded row. A collapsed row gets an empty
            // list.
            if (itemView.findViewById<LinearLayout>(R.id.llContent).visibility != View.GONE) {
                listWorkTypes = ArrayList()
                val settingsList = item.settingsList
                // If no technology qualifies, technologyId is null and each stage is matched with
                // contains(null).
                val technologyId = item.bindingTechnology?.firstOrNull { it.inactive == false || it.inactive == null}?.technologyId
                val filteredStages = item.stages.filter { it.technologyId?.contains(technologyId) ?: false }
                for (stage in filteredStages) {
                    // A stage with no settings entry for its id produces no item.
                    val workType = settingsList.firstOrNull { it.stageId == stage.id } ?: continue
                    val kvol = item.kvols.firstOrNull { it.stageId == stage.id && it.technologyId == technologyId }
                    val stageIndicators = item.indicatorsStage.filter { it.stageIds?.contains(stage.id) ?: false }
                    // Keeps plan indicators that point at one of this stage's indicators.
                    val indicatorsPlan = item.indicatorsPlan.filter { indicator -> stageIndicators.any { it.id == indicator.stageIndicatorsId } }
                    listWorkTypes?.add(
                        SettingItem(
                            workTypeOnObject = workType,
                            kVol = kvol,
                            listIndicatorPlan = indicatorsPlan,
                            bindingObjectSystem = item.title,
                            stageTitle = stage.title
                        )
                    )
                }
                settingsAdapter.items = modifyKvol(listWorkTypes!!)
            } else {
                settingsAdapter.items = listOf()
            }
        }
    }
}

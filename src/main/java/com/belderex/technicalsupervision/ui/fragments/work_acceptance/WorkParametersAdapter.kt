/*
 * Binds each work-acceptance row, a triple of plan, indicator definition and indicator stage, to a
 * list item, and sends every user edit back through the constructor callbacks with the row's
 * adapter position. The ViewHolder's init block attaches click handlers once per holder, and
 * updateView repaints a row from its triple and the adapter-wide flags enabled, isArchive,
 * stage.stageType and errorParameter. Plan, percent and measurement views appear only for an
 * ACCEPT_WORK stage that is not archived. An indicator's fact is entered through a popup, picked
 * from a dropdown when the indicator has initValue, or toggled with a checkbox when the unit is a
 * checkbox unit.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.Indicator
import com.belderex.technicalsupervision.data.IndicatorPlan
import com.belderex.technicalsupervision.data.IndicatorStage
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.ext.showDropdownView
import com.belderex.technicalsupervision.ext.showPopupMenu
import com.belderex.technicalsupervision.ext.text.isCheckBox
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * The three callbacks receive the adapter position, not the item, so the caller must resolve the
 * row itself. onFactEditTextChanged is also fired after a plan edit, so that callback sees both
 * kinds of change.
 */
class WorkParametersAdapter(
    val stage: Stage,
    private val onPercentTextViewClick: (View, Int) -> Unit,
    internal val onFactEditTextChanged: (facts: String, adapterPosition: Int, isCheckBox: Boolean) -> Unit,
    private val onMeasurementTextViewClick: (View, Int) -> Unit,
    isArchive: Boolean
) :
    BaseAdapter<Triple<IndicatorPlan, Indicator, IndicatorStage>, WorkParametersAdapter.ViewHolder>() {

    var showTitle = true
    /**
     * Editable mode: turns on the plan field, widens the measurement column and empties a missing
     * plan instead of showing "-".
     */
    var enabled = false
    /**
     * When true, the fact field and checkbox are disabled and every plan, percent and measurement
     * view is hidden, whatever the stage type.
     */
    var isArchive = isArchive
    private var currentPosition: Int = 0
    /**
     * Adapter positions whose title is painted red on the next bind. It is compared with
     * adapterPosition, so positions must match the current list order.
     */
    var errorParameter: ArrayList<Int> = arrayListOf()

    /**
     * Swaps one element in a mutable copy of items and assigns the copy back. A null list stays
     * null. A position outside the list throws IndexOutOfBoundsException.
     */
    fun updateItem(position: Int, item: Triple<IndicatorPlan, Indicator, IndicatorStage>) {
        items = items?.toMutableList()?.also { it[position] = item }
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_work_parameter, parent)
    }

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<Triple<IndicatorPlan, Indicator, IndicatorStage>>(layoutRes, parent) {
        /**
         * Listeners read adapterPosition at click time, not at bind time, so a recycled holder
         * always reports the row it currently shows.
         */
        init {
            with(itemView) {

                findViewById<TextView>(R.id.percentTextView).setOnClickListener {
                    if (getItem(adapterPosition) != null) {
                        onPercentTextViewClick(it, adapterPosition)
                    }
                }

                // The plan popup writes the parsed value straight into the item's IndicatorPlan.
                // Text such as "12.5" becomes 12.5f, while an empty or non-numeric string becomes
                // a null plan.
                findViewById<TextView>(R.id.planEditText).setOnClickListener {
                    var item = getItem(adapterPosition)
                    showPopupMenu(it as TextView, true, 10).apply {
                        setOnDismissListener {
                            item?.first?.plan =
                                findViewById<TextView>(R.id.planEditText).text.toString()
                                    .toFloatOrNull()
                            val facts = findViewById<TextView>(R.id.factEditText).text.toString()
                            // Passes the fact field's text, not the plan, with isCheckBox false.
                            onFactEditTextChanged(
                                facts,
                                adapterPosition, false
                            )
                        }
                    }
                }

                findViewById<TextView>(R.id.factEditText).setOnClickListener {
                    val item = getItem(adapterPosition)
                    // Indicators without initValue get free entry through the popup. The others
                    // get a dropdown of getValues(), and the callback receives the first element
                    // of the chosen pair.
                    if (item?.second?.initValue.isNullOrEmpty()) {
                        showPopupMenu(it as TextView, true, 10).apply {
                            setOnDismissListener {
                                val facts =
                                    findViewById<TextView>(R.id.factEditText).text.toString()
                                onFactEditTextChanged(
                                    facts,
                                    adapterPosition,
                                    false
                                )
                            }
                        }
                    } else {
                        showDropdownView(findViewById<TextView>(R.id.factEditText), item?.second?.getValues()) { items, _ ->
                            onFactEditTextChanged(
                                items.first,
                                adapterPosition,
                                false
                            )
                        }
                    }
                }

                findViewById<TextView>(R.id.measurementsTextView).setOnClickListener {
                    if (getItem(adapterPosition) != null) {
                        onMeasurementTextViewClick(it, adapterPosition)
                    }
                }

                // The checkbox sends its state as the fact text "100" or "0". updateView treats a
                // fact of exactly 100F as checked.
                findViewById<CheckBox>(R.id.cbYesNo).setOnClickListener {
                    val item = getItem(adapterPosition)
                    onFactEditTextChanged(
                        if (findViewById<CheckBox>(R.id.cbYesNo).isChecked) "100" else "0",
                        adapterPosition,
                        true
                    )
                }
            }

        }

        override fun updateView(item: Triple<IndicatorPlan, Indicator, IndicatorStage>) {
            with(itemView) {

                // The trailing arrow marks fact fields that open a dropdown, which covers the same
                // initValue cases handled by the fact click listener.
                if (item.second.initValue.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.factEditText).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    findViewById<TextView>(R.id.factEditText).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_keyboard_arrow_down_black,
                        0
                    )
                }

                val layoutParams = findViewById<TextView>(R.id.planEditText).layoutParams
                // This cast needs planEditText to sit in a LinearLayout. The variable is replaced
                // with layoutText's params in portrait before it is changed.
                var layoutParamsLayout = (layoutParams as LinearLayout.LayoutParams)

                // Non-percent indicators and indicators with initValue are set INVISIBLE rather
                // than GONE, so they keep their layout space and their columns stay aligned with
                // the rows that show them.
                if (stage.stageType == STAGE_TYPE.ACCEPT_WORK && !isArchive) {
                    if (item.third.indicatorType == INDICATOR_TYPE.NOT_USING_IN_PERCENT || !item.second.initValue.isNullOrEmpty()) {
                        // The null checks are needed because findViewById returns null when the
                        // inflated layout has no view with that id.
                        if (findViewById<TextView>(R.id.tvPlanTitle) != null) {
                            findViewById<TextView>(R.id.tvPlanTitle).visibility =
                                View.INVISIBLE
                        }
                        if (findViewById<TextView>(R.id.tvValueTitle) != null) {
                            findViewById<TextView>(R.id.tvValueTitle).visibility =
                                View.INVISIBLE
                        }
                        findViewById<TextView>(R.id.planEditText).visibility =
                            View.INVISIBLE
                        findViewById<TextView>(R.id.percentTextView).visibility =
                            View.INVISIBLE
                        if (enabled) {
                            (findViewById<TextView>(R.id.measurementsTextView)).visibility =
                                View.INVISIBLE
                        } else {
                            (findViewById<TextView>(R.id.measurementsTextView)).visibility =
                                View.GONE
                        }
                    } else {
                        if (findViewById<TextView>(R.id.tvPlanTitle) != null) {
                            findViewById<TextView>(R.id.tvPlanTitle).visibility =
                                View.VISIBLE
                        }
                        if (findViewById<TextView>(R.id.tvValueTitle) != null) {
                            findViewById<TextView>(R.id.tvValueTitle).visibility =
                                View.VISIBLE
                        }
                        findViewById<TextView>(R.id.planEditText).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.percentTextView).visibility =
                            View.VISIBLE
                        (findViewById<TextView>(R.id.measurementsTextView)).visibility =
                            if (enabled) View.VISIBLE else View.GONE
                    }
                } else {
                    // Any other stage type, or an archived one, removes the plan, percent and
                    // measurement columns entirely.
                    if (findViewById<TextView>(R.id.tvPlanTitle) != null) {
                        findViewById<TextView>(R.id.tvPlanTitle).visibility = View.GONE
                    }

                    findViewById<TextView>(R.id.planEditText).visibility =
                        View.GONE
                    findViewById<TextView>(R.id.percentTextView).visibility =
                        View.GONE

                    if (findViewById<TextView>(R.id.tvValueTitle) != null) {
                        findViewById<TextView>(R.id.tvValueTitle).visibility = View.GONE
                    }
                    (findViewById<TextView>(R.id.measurementsTextView)).visibility = View.GONE
                }

                // The measurement title is hidden on every bind and shown again only in landscape
                // when enabled.
                if (findViewById<TextView>(R.id.tvMeasurementTitle) != null) {
                    findViewById<TextView>(R.id.tvMeasurementTitle).visibility =
                        View.GONE
                }

                // The raw unit is used for non-percent indicators, checkbox units and
                // non-acceptance stages. Otherwise a non-empty newMeasurement wins, and an empty
                // or null one falls back to the unit.
                var measurements: String =
                    if (item.third.indicatorType == INDICATOR_TYPE.NOT_USING_IN_PERCENT || item.second.unit.isCheckBox() || stage.stageType != STAGE_TYPE.ACCEPT_WORK) {
                        item.second.unit
                    } else {
                        if (item.first.newMeasurement.isNotNullOrEmpty()) {
                            item.first.newMeasurement ?: ""
                        } else {
                            item.second.unit
                        }
                    }


                // For checkbox units, the measurement label becomes the yes/no string and the
                // ViewFlipper shows child 1. Any fact other than 100F, including null, shows "no"
                // and unchecked.
                if (measurements.isCheckBox()) {
                    findViewById<CheckBox>(R.id.cbYesNo).isEnabled = !isArchive
                    measurements = context.getString(R.string.yes_no)

                    if (item.first.fact == 100F) {
                        findViewById<TextView>(R.id.tvYesNo).text = context.getString(R.string.yes)
                        findViewById<CheckBox>(R.id.cbYesNo).isChecked = true
                    } else {
                        findViewById<TextView>(R.id.tvYesNo).text = context.getString(R.string.no)
                        findViewById<CheckBox>(R.id.cbYesNo).isChecked = false
                    }
                    findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
                } else {
                    findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
                }

                findViewById<TextView>(R.id.workParameterTitle).apply {
                    // The unit in brackets is appended only for indicators without initValue. For
                    // example, title "Depth" with measurements "cm" shows "Depth (cm)".
                    text = "${item.second.title}" + if (item.second.initValue
                            .isNullOrEmpty()
                    ) " ($measurements)" else ""
                    if (errorParameter.contains(adapterPosition)) {
                        setTextColorId(R.color.red)
                    } else {
                        setTextColorId(R.color.default_text_color)
                    }
                }

                findViewById<TextView>(R.id.planEditText).isEnabled = enabled

                // In portrait the text column shrinks to weight 0.8 when enabled, which leaves
                // room for the measurement column. In landscape, only the measurement title is
                // toggled instead.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (findViewById<LinearLayout>(R.id.layoutText) != null) {
                        findViewById<LinearLayout>(R.id.layoutText).apply {
                            layoutParamsLayout = this.layoutParams as LinearLayout.LayoutParams
                            layoutParamsLayout.weight = if (enabled) 0.8f else 1f;
                            this.layoutParams = layoutParamsLayout
                        }
                    }

                } else {
                    if (findViewById<TextView>(R.id.tvMeasurementTitle) != null) {
                        findViewById<TextView>(R.id.tvMeasurementTitle).visibility =
                            if (enabled) View.VISIBLE else View.GONE
                    }
                }

                // measurementsTextView text is set only when enabled. When disabled, a recycled
                // holder keeps its old text, but that view is hidden or gone in every such branch
                // above.
                if (enabled) {
                    findViewById<TextView>(R.id.planEditText)
                        .setBackgroundResource(R.drawable.bg_rounded_corners_small)
                    findViewById<TextView>(R.id.measurementsTextView).text =
                        measurements
                } else {
                    findViewById<TextView>(R.id.planEditText)
                        .setBackgroundResource(R.drawable.bg_rounded_corners_blue)
                }

                // The fact field's editability and background follow isArchive alone, unlike the
                // plan field, which follows enabled.
                findViewById<TextView>(R.id.factEditText).isEnabled = !isArchive

                if (isArchive) {
                    findViewById<TextView>(R.id.factEditText)
                        .setBackgroundResource(R.drawable.bg_rounded_corners_blue)
                } else {
                    findViewById<TextView>(R.id.factEditText)
                        .setBackgroundResource(R.drawable.bg_rounded_corners_small)
                }

                // A missing plan shows an empty field when editable and "-" when read-only.
                if (item.first.plan == null) {
                    if (enabled) {
                        findViewById<TextView>(R.id.planEditText).text =
                            ""
                    } else {
                        findViewById<TextView>(R.id.planEditText).text =
                            "-"
                    }
                } else {
                    findViewById<TextView>(R.id.planEditText).text =
                        item.first.plan.toString()
                }


                findViewById<TextView>(R.id.percentTextView).text =
                    item.first.percent.toString()

                // Archived rows show the recorded fact in the fact field, read-only, and empty text
                // when there is no fact.
                if (isArchive) {
                    // Dropdown indicators map the numeric fact, truncated to Int, back to a label
                    // through getCurrentValue. For example, a fact of 2.0f looks up "2". Plain
                    // indicators print factValue as it is.
                    findViewById<TextView>(R.id.factEditText).text =
                        if (item.first.factValue == null) ""
                        else if (item.second.initValue.isNullOrEmpty()) item.first.factValue.toString()
                        else item.second.getCurrentValue(item.first.fact?.toInt().toString())
                } else {
                    // Live rows use the same rules as archived rows, and the text is always
                    // rewritten so a recycled holder does not keep the previous row's fact.
                    if (item.first.factValue != null) {
                        if (item.second.initValue.isNullOrEmpty()) {
                            findViewById<TextView>(R.id.factEditText).text =
                                item.first.factValue.toString()
                        } else {
                            findViewById<TextView>(R.id.factEditText).text =
                                item.second.getCurrentValue(item.first.fact?.toInt().toString())
                        }
                    } else {
                        findViewById<TextView>(R.id.factEditText).text = ""
                    }
                }
            }
        }

    }
}

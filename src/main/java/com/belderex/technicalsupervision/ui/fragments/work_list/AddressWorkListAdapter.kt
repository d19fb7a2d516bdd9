/*
 * Binds single work-list entries, each a BindingObjectSystem paired with its SystemObject, into
 * card rows. Each row gets a title, an icon looked up by system type, and a status area. The
 * status area shows a guarantee view, a create-city-building prompt for the placeholder city
 * entry, or a progress circle with a remark count. The isNullContractor flag, set by the parent
 * adapter, blocks clicks and switches the card to the inactive background colour.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import kotlinx.android.synthetic.main.list_item_work_list.view.*

class AddressWorkListAdapter(
    private val onItemClick: (Pair<BindingObjectSystem, SystemObject>) -> Unit,
    val isNullContractor: Boolean
) : BaseAdapter<Pair<BindingObjectSystem, SystemObject>, AddressWorkListAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_work_list, parent)
    }

    inner class ViewHolder(@LayoutRes layout: Int, parent: ViewGroup) :
        BaseViewHolder<Pair<BindingObjectSystem, SystemObject>>(layout, parent) {

        /**
         * The listener is set once per holder and reads the current item at click time, so
         * recycled holders report the item they now show. A null item is ignored.
         */
        init {
            itemView.findViewById<CardView>(R.id.worklistItemCardView).setOnClickListener {
                getItem(adapterPosition)?.let {
                    // Clicks on rows of a contractor the parent marked with isNullContractor are
                    // dropped.
                    if (!isNullContractor) {
                        onItemClick.invoke(it)
                    }
                }

            }
        }

        override fun updateView(item: Pair<BindingObjectSystem, SystemObject>) = itemView.run {

            // For elevator entries, the title begins with the elevator label and adds, each on its
            // own line, the first entrance-number match and the first registration-number match
            // found in rskrName. If neither pattern matches, the title is the label alone.
            if (item.second.systemType == SystemType.ELEVATORS.id) {
                var name = context.getString(R.string.elevator)
                val regex1 = Regex("подъезд №\\s*\\d+")
                val regex2 = Regex("рег.№\\s*\\d+")

                item.first.rskrName?.let {
                    if (regex1.containsMatchIn(it)) {
                        name += '\n'
                        // groupValues.first() is the whole match, including the leading label
                        // text.
                        name += regex1.find(it)?.groupValues?.first()
                    }
                }
                item.first.rskrName?.let {
                    if (regex2.containsMatchIn(it)) {
                        name += '\n'
                        name += regex2.find(it)?.groupValues?.first()
                    }
                }
                workTitleTextView.text = name
            } else {
                if (item.second.systemType == SystemType.PORCH.id) {
                    // A porch entry whose rskrName equals the entrance_repair string shows the
                    // porch label. Any other porch entry shows its rskrName as is.
                    if (item.first.rskrName == context.getString(R.string.entrance_repair)) {
                        workTitleTextView.text = context.getText(R.string.porch)
                    } else {
                        workTitleTextView.text = item.first.rskrName
                    }
                } else {
                    // City entries, the placeholder among them, and all other types show the
                    // SystemObject title.
                    if (item.second.systemType == SystemType.CITY.id) {
                        workTitleTextView.text = item.second.title
                    } else {
                        workTitleTextView.text = item.second.title
                    }
                }
            }


            try {
                // Unknown system type ids fall back to the UNKNOWN4 drawable. Any exception while
                // setting the icon is caught and ignored, so binding goes on.
                val systemType =
                    SystemType.values().find { it.id == item.second.systemType }

                if (systemType == null)
                    workImageView.setImageResource(SystemType.UNKNOWN4.drawableId)
                else
                    workImageView.setImageResource(systemType.drawableId)
            } catch (e: Exception) {
            }

            // A non-null bindingTechnology selects the first child of vfGarant and hides the
            // create prompt.
            if (item.first.bindingTechnology != null) {
                vfGarant.displayedChild = 0
                tvCreateCityBuild.isGone = true
            } else {
                vfGarant.displayedChild = 1
                // Only the placeholder, a city entry with id -1, shows the create-city-building
                // prompt, with the circle and remark count hidden.
                if (item.second.systemType == SystemType.CITY.id && item.first.id == -1) {
                    circleView.isGone = true
                    issueCountTextView.isGone = true
                    tvCreateCityBuild.isGone = false
                } else {
                    tvCreateCityBuild.isGone = true
                    if (item.first.percent == null) {
                        circleView.isGone = true
                    } else {
                        // The circle is shown only for a non-zero percent on types other than city
                        // and supervision. For example, percent 45 sets the value 45.0 and the
                        // text "45".
                        if (item.first.percent!! == 0 || item.second.systemType == SystemType.CITY.id || item.second.systemType == SystemType.SUPERVISION.id || item.first.bindingTechnology != null) {
                            circleView.isGone = true
                        } else {
                            circleView.isGone = false
                            item.first.percent?.toFloat()?.let { circleView.setValue(it) }
                            circleView.text = item.first.percent?.toString()
                        }
                    }
                    // A null or zero remark count hides the counter, so any "null" text it is
                    // given is never visible.
                    issueCountTextView.isGone =
                        item.first.remarksCount == null || item.first.remarksCount == 0
                    issueCountTextView.text = item.first.remarksCount.toString()
                }
            }


            // Every state is set in both branches because holders are recycled. A row that was
            // inactive must be reset to white.
            isEnabled = isNullContractor
            if (isNullContractor) {
                worklistItemCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.system_inactive_color
                    )
                )
            } else {
                worklistItemCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }

        }

    }

}

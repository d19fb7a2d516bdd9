/*
 * Shows one address group per row: each item pairs an address string with that address's work-list
 * entries. The row header shows the first entry's contractorTitle next to the address in bold, and
 * a nested AddressWorkListAdapter lists the entries. Before the nested list is filled, a
 * placeholder city entry is appended to the item's own list if no entry has the city system type.
 * The isElevator flag then picks which entries the nested list shows. The first entry's
 * contractorId sets the nested adapter's isNullContractor flag, and clicks on nested rows go to
 * onItemClick.
 */
package com.belderex.technicalsupervision.ui.fragments.work_list

import android.os.Build
import android.text.Html
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import kotlinx.android.synthetic.main.list_item_contractor_work_list.view.*

class AddressContractorWorklistAdapter(
    private val onItemClick: (Pair<BindingObjectSystem, SystemObject>) -> Unit
) :
    BaseAdapter<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>, AddressContractorWorklistAdapter.ViewHolder>() {
    // When true, the nested list shows only elevator entries. When false, it shows every entry
    // except elevator, supervision and porch entries.
    var isElevator = false

    // Every view type gets the same row layout.
    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(R.layout.list_item_contractor_work_list, parent)
    }

    inner class ViewHolder(@LayoutRes layout: Int, parent: ViewGroup) :
        BaseViewHolder<Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>>(layout, parent) {
        override fun updateView(item: Pair<String, ArrayList<Pair<BindingObjectSystem, SystemObject>>>) {
                // Searches for the first entry with the city system type. The loop variable
                // shadows the bound item only inside the loop.
                var cityItem: Pair<BindingObjectSystem, SystemObject>? = null
                for (item in item.second) {
                    if (item.second.systemType == SystemType.CITY.id) {
                        cityItem = item
                        break
                    }
                }
                // Add a placeholder city-building entry when the address has none
                if (cityItem == null) {
                    // The placeholder's title is the build_city string, which
                    // AddressWorkListAdapter shows as the row title for city entries.
                    val systemType =
                        SystemObject(
                            SystemType.CITY.id,
                            context.getString(R.string.build_city),
                            null,
                            0,
                            0,
                            "",
                            0,
                            false
                        )
                    // The placeholder takes objectId and contractorId from the first entry, if
                    // there is one. The id -1 is what AddressWorkListAdapter checks to show the
                    // create-city-building prompt.
                    val bindingType = BindingObjectSystem(
                        -1,
                        item.first,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        upload = false,
                        downloadArchive = false,
                        objectId = item.second.firstOrNull()?.first?.objectId,
                        systemId = SystemType.CITY.id,
                        contractorId = item.second.firstOrNull()?.first?.contractorId,
                        deleted = false
                    )
                    // This appends to the item's own list, so a later bind of the same item finds
                    // this city entry and does not add a second one.
                    item.second.add(Pair(bindingType, systemType))
                }
                // Before Android N, the single-argument Html.fromHtml is the only form available.
                // From N on, the two-argument form is called with flags 0.
                itemView.titleTextView.text = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Html.fromHtml("${item.second.firstOrNull()?.first?.contractorTitle} - <b>${item.first}</b>") else Html.fromHtml(
                    "${item.second.firstOrNull()?.first?.contractorTitle} - <b>${item.first}</b>",
                    0
                )
                // Work lists without a contractor, or of contractors 866 and 870, are read-only
                val adapter =
                    AddressWorkListAdapter(
                        onItemClick, item.second.firstOrNull()?.first?.contractorId.let {
                            // A plain let, not ?.let, lets a null contractorId reach the lambda,
                            // where it yields true. For example, contractorId 866 yields true and
                            // contractorId 5 yields false.
                            it == null || it == 866 || it == 870
                        })
                // A new nested adapter is created on every bind, so a recycled row keeps no state
                // from the previous address.
                itemView.recyclerView.adapter = adapter
                adapter.items = item.second.filter {
                    // The placeholder city entry reaches the nested list only when isElevator is
                    // false, because its type passes the non-elevator filter but not the elevator
                    // one.
                    if (isElevator) {
                        it.second.systemType == SystemType.ELEVATORS.id
                    } else {
                        it.second.systemType != SystemType.ELEVATORS.id && it.second.systemType != SystemType.SUPERVISION.id && it.second.systemType != SystemType.PORCH.id
                    }
                }
            }

    }
}

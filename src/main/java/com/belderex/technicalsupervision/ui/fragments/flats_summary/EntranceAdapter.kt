/*
 * Lays out each entrance as a grid of flats by floor and order, shown as a horizontal list of
 * per-order columns. On bind, the view holder groups the entrance's flats by floor and adds
 * placeholder flats from initEmptyRoom for missing floors and orders. It then groups everything by
 * order and hands the groups to a fresh OrderAdapter. The public fields act as shared settings and
 * should be set before binding, since each bind copies them into the nested adapter and maxFloor
 * decides how many padding rows appear.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.floorComparator
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_flats_summary_by_entrance.view.*

class EntranceAdapter: BaseAdapter<Pair<Int, List<ResultFlat>>, EntranceAdapter.ViewHolder>() {

    // Copied into each row's OrderAdapter on bind; the contractor's id is also put on every
    // placeholder flat.
    var contractor: BaseShortObject? = null
    // Target floor count per entrance: when an entrance has fewer distinct floors, the difference
    // is filled with placeholder rows.
    var maxFloor = 0
    var systems: ArrayList<SystemObject>? = null
    var indicators: ArrayList<IndicatorRoomType>? = null
    var roomFilter: Boolean = false
    var roomName: String = ""
    var showRoom: Boolean = false

    override fun newViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(R.layout.list_item_flats_summary_by_entrance, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<Pair<Int, List<ResultFlat>>>(layoutRes, parent) {
        override fun updateView(item: Pair<Int, List<ResultFlat>>) {
            val resultList = ArrayList<ResultFlat>()
            // The list must be non-empty and every flat must have an order, otherwise these !!
            // calls throw.
            val orderMin = item.second.minByOrNull { it.order!! }?.order!!
            val orderMax = item.second.maxByOrNull { it.order!! }?.order!!

            // Flats with no floor all share the null key.
            val sortFloors = item.second.groupBy { it.floor?.number }.toSortedMap(floorComparator)
            val orders = mutableListOf<Int>()
            // Every order between the two extremes is listed, so gaps in numbering still get a
            // slot; for orders 0..3 this gives [0,1,2,3], and roomsRow is 3 because order 0 is
            // never shown.
            for (i in orderMin..orderMax) {
                orders.add(i)
            }
            val floors = item.second.groupBy { it.floor?.number }.keys.toSortedSet(floorComparator)
            val roomsRow = orders.count { x -> x != 0 }

            // Pad missing floors with rows of empty placeholder rooms
            for (i in sortFloors.keys.size until maxFloor) {

                // Each padding row starts with one placeholder of order Int.MIN_VALUE, followed by
                // roomsRow placeholders of order Int.MAX_VALUE; for example, maxFloor 5 with 3
                // floors present adds 2 such rows.
                val rooms = mutableListOf<ResultFlat>()
                rooms.add(
                    0, initEmptyRoom(
                        item.first, "${Int.MIN_VALUE}", Int.MIN_VALUE, Int.MAX_VALUE, contractor?.id
                    )
                )
                for (j in 0 until roomsRow) {
                    rooms.add(
                        initEmptyRoom(
                            item.first,
                            "${Int.MIN_VALUE}",
                            Int.MAX_VALUE,
                            Int.MAX_VALUE,
                            contractor?.id
                        )
                    )
                }
                resultList.addAll(rooms)


            }

            // Destructuring takes only the floor key; that floor's flats are looked up again from
            // the map.
            for ((floor) in sortFloors.entries) {
                val rooms = mutableListOf<ResultFlat>()
                for (order in orders.sorted()) {
                    if (order == 0) continue

                    var set = false
                    // Every flat with a matching order is added, so duplicate orders on one floor
                    // all appear; an order with no flat gets a placeholder carrying this floor.
                    sortFloors[floor]!!.forEach { room ->
                        if (room.order == order) {
                            rooms.add(room)
                            set = true
                        }
                    }
                    if (!set)
                        rooms.add(initEmptyRoom(item.first, floor ?: "", order, Int.MAX_VALUE, contractor?.id))
                }

                resultList.addAll(rooms.sortedBy { it.order })
            }

            // groupBy keeps keys in first-seen order, so padding keys come before the real orders,
            // and each group becomes one column in OrderAdapter.
            val sortMonthItems = resultList.groupBy { it.order!! }.toList()
            // A new OrderAdapter is built on every bind, so changed settings on this adapter take
            // effect only when rows are bound again.
            val adapt = OrderAdapter()
            adapt.systems = systems
            adapt.showRoom = showRoom
            adapt.indicators = indicators
            adapt.roomFilter = roomFilter
            adapt.roomName = roomName
            adapt.contractor = contractor
            itemView.rvEntrance.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.rvEntrance.adapter = adapt
            // fadeStart is shown only while the list can still scroll left, and fadeEnd only while
            // it can scroll right.
            itemView.rvEntrance.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    itemView.fadeStart.visibility =
                        if (!recyclerView.canScrollHorizontally(-1)) View.GONE else View.VISIBLE
                    itemView.fadeEnd.visibility =
                        if (!recyclerView.canScrollHorizontally(1)) View.GONE else View.VISIBLE
                }
            })
            adapt.items = sortMonthItems

            // Posted so the scroll check runs after the new items are laid out, not against the
            // state before the adapter changed.
            itemView.rvEntrance.post {
                itemView.fadeStart.visibility =
                    if (!itemView.rvEntrance.canScrollHorizontally(-1)) View.GONE else View.VISIBLE
                itemView.fadeEnd.visibility =
                    if (!itemView.rvEntrance.canScrollHorizontally(1)) View.GONE else View.VISIBLE
            }
        }

    }

    // Builds a blank flat with zeroed and empty values, tagged with the given entrance, floor,
    // order, type and contractor id so it groups with real flats. It reads the current object from
    // Preferences on each call, and currentObject!! throws if none is set.
    fun initEmptyRoom(
        entranceNumber: Int,
        floorNumber: String,
        order: Int,
        type: Int,
        contractorid: Int?
    ): ResultFlat {
        val preferences: Preferences by PreferencesProvider()
        val currentObject = preferences.object_
        return ResultFlat(
            "", 0, 0, 0, null, false, false, "${Int.MIN_VALUE}", currentObject!!.id, order, "", "", "", type,
            contractorid, arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()
        ).apply {
            // The entrance and floor get id 0 and carry only the numbers passed in.
            entrance = Entrance(0, entranceNumber)
            this.floor = Floor(0, floorNumber)
        }
    }
}

/*
 * Lays out each entrance's flats as a grid of floor rows inside a nested RecyclerView. Each outer
 * item is a pair of an entrance number and that entrance's flats. The view holder groups those
 * flats by floor number and walks the floor keys in sortedKeys. For each key it emits a header
 * cell, then one cell per nonzero order between the entrance's lowest and highest flat order. Gaps
 * and floors with no flats are filled with placeholder flats from initEmptyRoom, and the rows go
 * to a FlatsAdapter whose grid span matches the row width, so contractor and sortedKeys must be
 * set before binding.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.floorComparator
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import java.util.ArrayList
import java.util.SortedSet
import java.util.SortedMap

/**
 * Neither click callback is called here; both are passed unchanged to every nested FlatsAdapter.
 */
class FloorsAdapter(
    private val onFlatClick: (ResultFlat) -> Unit,
    private val onFloorClick: (ResultFlat) -> Unit
) : BaseAdapter<Pair<Int, List<ResultFlat>>, FloorsAdapter.ViewHolder>() {

    /**
     * When null, no nested adapter is built, so every entrance shows an empty grid.
     */
    var contractor: BaseShortObject? = null
    /**
     * Decides which floor rows appear and in what order, including floors with no flats; a null
     * set produces no rows.
     */
    var sortedKeys: SortedSet<String?>? = null // ключи этажей
    var maxFloor = 0

    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        R.layout.list_item_grouped_rooms, parent
    )

    /**
     * The whole grid, including a new inner adapter and layout manager, is rebuilt on each bind,
     * and nothing carries over between items.
     */
    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Pair<Int, List<ResultFlat>>>(layoutRes, parent) {

        // Флаты для тек подъезда
        override fun updateView(item: Pair<Int, List<ResultFlat>>) {
            val tmpResultList: MutableList<ResultFlat> = mutableListOf()

            // Both bounds come from the whole entrance, so every floor row spans the same order
            // range; this needs a non-empty list in which each flat has an order, or the !!
            // throws.
            val min = item.second.minByOrNull { it.order!! }?.order!!
            val max = item.second.maxByOrNull { it.order!! }?.order!!

            with(itemView) {
                findViewById<TextView>(R.id.tvEntrance).text =
                    context.getString(R.string.porch_value_without_points, item.first.toString())

                val adapterRooms = contractor?.let { FlatsAdapter(it, onFlatClick, onFloorClick) }
                findViewById<RecyclerView>(R.id.rvRooms).adapter = adapterRooms

                // Собранные флаты, сгруппированные по этажу
                val groupedByFloor: SortedMap<String?, List<ResultFlat>> =
                    item.second.filter { it.floor != null }
                        .groupBy { it.floor?.number }
                        .toSortedMap(floorComparator)


                // Counts the nonzero orders in min..max, which is the number of data cells per
                // row; for min=-1 and max=3 the orders -1, 1, 2 and 3 give 4.
                var countRoomsMoreOne = 0
                for (i in min..max) {
                    if (i != 0) countRoomsMoreOne++
                }

                // Each key adds one header cell followed by the data cells for that floor.
                sortedKeys?.forEach { floorKey ->
                    when {
                        groupedByFloor.containsKey(floorKey) -> {
                            val pairFloorRoom: List<ResultFlat>? =
                                groupedByFloor[floorKey]
                            // The header placeholder gets order Int.MIN_VALUE so the sort below
                            // keeps it first in the row.
                            val tmpList: MutableList<ResultFlat> = mutableListOf()
                            // этаж-0
                            tmpList.add(
                                0,
                                initEmptyRoom(
                                    item.first, floorKey ?: "",
                                    Int.MIN_VALUE,
                                    Int.MIN_VALUE,
                                    contractor?.id
                                )
                            )
                            // для каждого номера по порядку: найденный флат или пустая ячейка
                            for (i in min..max) {
                                // Order 0 is skipped, so a flat whose order is 0 never appears in
                                // the grid.
                                if (i != 0) {
                                    var isFind = false
                                    pairFloorRoom?.let {
                                        // Every flat with a matching order is added, so two flats
                                        // sharing an order on one floor both enter the row and
                                        // make it longer than the span.
                                        for (flat in it) {
                                            flat.order?.let { order ->
                                                if (order == i) {
                                                    tmpList.add(flat)
                                                    isFind = true
                                                }
                                            }
                                        }
                                    }
                                    // A missing order gets a placeholder that carries i, so the
                                    // columns line up with the other floors.
                                    if (!isFind) {
                                        tmpList.add(
                                            initEmptyRoom(
                                                item.first, floorKey ?: "",
                                                i, Int.MAX_VALUE,
                                                contractor?.id
                                            )
                                        )
                                    }
                                }
                            }

                            // The data cells already arrive in ascending i, so the sort mainly
                            // moves the header to the front; sortedBy is stable, so flats with
                            // equal orders keep their list order.
                            val sortedTmpList = tmpList.sortedBy {
                                it.order
                            }

                            tmpResultList.addAll(ArrayList(sortedTmpList))
                        }
                        else -> {
                            // A floor with no flats still gets a full-width row. Its header uses
                            // type Int.MAX_VALUE instead of Int.MIN_VALUE, and it has
                            // countRoomsMoreOne placeholders, all with order Int.MAX_VALUE.
                            val tmpFlatList: MutableList<ResultFlat> = mutableListOf()
                            // этаж-0
                            tmpFlatList.add(
                                0,
                                initEmptyRoom(
                                    item.first, floorKey ?: "",
                                    Int.MIN_VALUE,
                                    Int.MAX_VALUE,
                                    contractor?.id
                                )
                            )
                            // этажа нет среди флатов: заполняем ряд пустыми ячейками
                            for (i in 0 until countRoomsMoreOne) {
                                tmpFlatList.add(
                                    initEmptyRoom(
                                        item.first, floorKey ?: "",
                                        Int.MAX_VALUE,
                                        Int.MAX_VALUE,
                                        contractor?.id
                                    )
                                )
                            }
                            tmpResultList.addAll(tmpFlatList)
                        }
                    }
                }

                groupedByFloor.entries.forEach { entrance ->
                }

                // The span of countRoomsMoreOne + 1 fits the header plus the data cells, so with
                // four orders each row has five columns.
                findViewById<RecyclerView>(R.id.rvRooms).layoutManager =
                    GridLayoutManager(context, countRoomsMoreOne + 1)
                // Rows are concatenated floor after floor, and the grid wraps them by span;
                // nothing is shown when there is no contractor.
                adapterRooms?.items = tmpResultList
            }
        }
    }

    /**
     * Builds a placeholder ResultFlat with empty child lists and the given entrance, floor, order
     * and type, so that gaps can sit in the same list as real flats.
     */
    fun initEmptyRoom(
        entranceNumber: Int,
        floorNumber: String,
        order: Int,
        type: Int,
        contractorid: Int?
    ): ResultFlat {
        val preferences: Preferences by PreferencesProvider()
        // Reads the current object's id through the preferences delegate on each call; object_
        // must be set, or the !! throws.
        val objectId = preferences.object_!!.id
        val order = order
        val type = type
        val rooms = ArrayList<Room>()
        val flatDocs = ArrayList<FlatDoc>()
        val roomTypes = ArrayList<RoomType>()
        val indicatorForFlats = ArrayList<IndicatorForFlat>()
        val workDateForFlats = ArrayList<WorkDateForFlat>()
        val resultFlat = ResultFlat(
            "", 0, 0, 0, null,
            false, false, "-2147483648",
            objectId, order, "", "", "", type, contractorid, rooms, flatDocs, roomTypes,
            indicatorForFlats, workDateForFlats
        )
        // The entrance and floor are set after construction with 0 as the first argument, carrying
        // the numbers passed in.
        resultFlat.entrance = Entrance(0, entranceNumber)
        resultFlat.floor = Floor(0, floorNumber)
        return resultFlat
    }


}

/*
 * Binds groups of flats, one row per item, where each row holds a nested list of rooms. The
 * settings on this adapter are copied into a fresh child adapter on every bind. That child is
 * RoomsAdapter when showRoom is false; otherwise it is RoomsWithSystemAdapter, shown together with
 * header cells built from systems and indicators. initEmptyRoom builds a placeholder ResultFlat
 * for a given entrance, floor and order.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

import java.util.ArrayList

class OrderAdapter : BaseAdapter<Pair<Int, List<ResultFlat>>, OrderAdapter.ViewHolder>() {
    /**
     * Shared with every child adapter and, in room mode, turned into one header cell per system.
     */
    var systems: ArrayList<SystemObject>? = null
    var indicators: ArrayList<IndicatorRoomType>? = null
    var maxFloor = 0
    /**
     * Reaches only RoomsWithSystemAdapter, as does roomName.
     */
    var roomFilter = false
    var showRoom = false
    var contractor: BaseShortObject? = null
    var roomName = ""

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(R.layout.list_item_flats_summary_by_order, parent)

    /**
     * Fills the leading fields with empty strings, zeros, null and false, and the five lists with
     * new empty lists; the object id comes from saved preferences, and !! throws if no object is
     * stored there.
     */
    fun initEmptyRoom(entranceNumber: Int, floorNumber: Int, order: Int, type: Int, contractorid: Int?) : ResultFlat {
        val preferences by PreferencesProvider()

        return ResultFlat(
            "", 0, 0, 0, null, false, false, "-2147483648",
            preferences.object_!!.id, order, "", "", "", type, contractorid,
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf(),
            arrayListOf()

        ).apply {
            // Entrance and floor carry id 0 and only the given numbers; the floor number is stored
            // as text, so floor 3 becomes "3".
            entrance = Entrance(0, entranceNumber)
            floor = Floor(0, floorNumber.toString())
        }
    }


    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<Pair<Int, List<ResultFlat>>>(layoutRes, parent) {
        init {
            itemView
        }

        /**
         * Each item pairs an Int with a list of flats; binding reads only the list.
         */
        override fun updateView(item: Pair<Int, List<ResultFlat>>) {
            // A new layout manager and child adapter are created on each bind, so nothing from a
            // recycled row's previous item is carried over.
            itemView.findViewById<RecyclerView>(R.id.rvOrders).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // The title comes from the first flat, so every flat in a group is expected to share
            // an entrance; first() throws on an empty list, and a null entrance prints as "null".
            itemView.findViewById<TextView>(R.id.tvEntranceTitle).text = context.getString(
                R.string.porch_value_without_points,
                item.second.first().entrance?.number.toString()
            )

            if (!showRoom) {
                itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
                val oAdapter = RoomsAdapter()
                itemView.findViewById<RecyclerView>(R.id.rvOrders).adapter = oAdapter
                oAdapter.apply {
                    systems = this@OrderAdapter.systems
                    contractor = this@OrderAdapter.contractor
                    items = item.second
                }
            } else {
                itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
                val oAdapter = RoomsWithSystemAdapter()
                itemView.findViewById<RecyclerView>(R.id.rvOrders).adapter = oAdapter
                oAdapter.apply {
                    systems = this@OrderAdapter.systems
                    indicators = this@OrderAdapter.indicators
                    this.roomFilter = this@OrderAdapter.roomFilter
                    this.roomName = this@OrderAdapter.roomName
                    contractor = this@OrderAdapter.contractor
                    items = item.second
                }

                // Holders are reused, so the header rows are cleared before refilling; without
                // this each rebind would append another set of cells. With 3 systems and 2
                // indicators a row gets 3 cells here and 2 below.
                itemView.findViewById<LinearLayout>(R.id.llSystem).removeAllViews()
                systems?.forEach {
                    val rowView = LayoutInflater.from(context)
                        .inflate(R.layout.list_title_table, null)
                    rowView.findViewById<TextView>(R.id.tvTableTitle).text = it.abbr
                    itemView.findViewById<LinearLayout>(R.id.llSystem).addView(rowView)
                }

                itemView.findViewById<LinearLayout>(R.id.llIndicatorSystem).removeAllViews()
                indicators?.forEach {
                    val rowView = LayoutInflater.from(context)
                        .inflate(R.layout.list_title_table, null)
                    rowView.findViewById<TextView>(R.id.tvTableTitle).text = it.title
                    itemView.findViewById<LinearLayout>(R.id.llIndicatorSystem).addView(rowView)
                }
            }
        }
    }
}

/*
 * Draws each flat of a ResultFlat list as one row: a flat-number cell coloured by the flat's
 * document, decision and access state, then one cell per entry in systems and one per entry in
 * indicators. The public fields systems, indicators, roomFilter, roomName and contractor are
 * shared settings that every bind reads. Set them before binding. ViewHolder.updateView either
 * draws a row of blank cells or hands the flat to fillData. Both paths add one cell per system and
 * one per indicator, so the cell counts of each row follow the two lists.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_flats_summary_room_system.view.*

class RoomsWithSystemAdapter() : BaseAdapter<ResultFlat, RoomsWithSystemAdapter.ViewHolder>() {
    // Each entry becomes one cell per row. When this is null, no system cells are drawn.
    var systems: ArrayList<SystemObject>? = null
    var indicators: ArrayList<IndicatorRoomType>? = null
    // When true, only rooms whose title equals roomName count. updateView passes roomName into
    // fillData as systemName.
    var roomFilter = false
    var roomName = ""
    // When this has a non-null id, flats whose contractor id differs are drawn as blank cells.
    var contractor: BaseShortObject? = null

    // Each show*Text helper sets only the background drawable of the cell and leaves the text as
    // it is.
    fun showPinkText(tvRoom: TextView) {
        tvRoom.setBackgroundResource(R.drawable.bg_room_rounded_corners_red)
    }

    fun showGreenText(tvRoom: TextView) {
        tvRoom.setBackgroundResource(R.drawable.bg_room_rounded_corners_green)
    }

    fun showYellowText(tvRoom: TextView) {
        tvRoom.setBackgroundResource(R.drawable.bg_room_rounded_corners_yellow)
    }

    fun showBlueText(tvRoom: TextView) {
        tvRoom.setBackgroundResource(R.drawable.bg_room_rounded_corners_blue)
    }


    fun showWhiteText(tvRoom: TextView) {
        tvRoom.setBackgroundResource(R.drawable.bg_room_rounded_corners_white)
    }

    // The flat-number colour comes from the first check that matches: a no-access document, then a
    // completed document, then noDecision, then noAccess, then whether the flat has rooms. For
    // example, no documents, both flags false and an empty rooms list gives white.
    fun fillData(flat: ResultFlat, itemView: View, systemName: String, roomFilter: Boolean) {
        itemView.tvFlatNumber.text = flat.number.toString()
        // In every branch except the completed-document and empty-rooms cases, haveSystem() picks
        // green over the branch's own colour.
        if (flat.haveNoAccessDoc()) {
            if (flat.haveSystem()) {
                showGreenText(itemView.tvFlatNumber)
            } else {
                showPinkText(itemView.tvFlatNumber)
            }
        } else if(flat.haveCompletedDoc()) {
            showGreenText(itemView.tvFlatNumber)
        } else {
            if (flat.noDecision) {
                if (flat.haveSystem()) {
                    showGreenText(itemView.tvFlatNumber)
                } else {
                    showYellowText(itemView.tvFlatNumber)
                }

            } else {
                if (flat.noAccess) {
                    if (flat.haveSystem()) {
                        showGreenText(itemView.tvFlatNumber)
                    } else {
                        showBlueText(itemView.tvFlatNumber)
                    }

                } else {
                    if (flat.rooms.isNotEmpty()) {
                        if (flat.haveSystem()) {
                            showGreenText(itemView.tvFlatNumber)
                        } else {
                            showYellowText(itemView.tvFlatNumber)
                        }
                    } else {
                        showWhiteText(itemView.tvFlatNumber)
                    }
                }
            }
        }

        // Recycled item views still hold cells from an earlier bind, so they are cleared before
        // new cells are added.
        itemView.llSystem.removeAllViews()
        systems?.let { systems ->
            for (systemFlat: SystemObject in systems) {
                val inflater = LayoutInflater.from(context)
                val drawableLayout: View = inflater.inflate(R.layout.list_title_table, null)
                val tvRoom: TextView = drawableLayout.findViewById(R.id.tvTableTitle)
                val params = tvRoom.layoutParams as LinearLayout.LayoutParams
                // With 1px margins on each side, the outer size is unchanged and a 1px gap shows
                // around the cell. For example, a height of 40 becomes 38 plus 1 + 1 of margin,
                // which is 40.
                params.height -= 2
                params.width -= 2
                params.setMargins(1, 1, 1, 1)
                tvRoom.layoutParams = params
                tvRoom.text = ""
                // isFind records whether any room type of the flat lists this system type. If none
                // does, the cell shows "-" on a transparent background.
                var isFind = false
                flat.roomTypes?.forEach { room: RoomType ->
                    room.systems?.forEach { s: Int ->
                        if (s == systemFlat.systemType)
                            isFind = true
                    }
                }
                if (!isFind) {
                    tvRoom.text = "-"
                    tvRoom.setBackgroundResource(R.color.transparent)
                } else {
                    // flat1 becomes true if any room lists this system type among its systemsId.
                    // Under roomFilter, only rooms titled systemName count. The cell turns green
                    // if flat1 is true and red otherwise.
                    var flat1 = false
                    for (room in flat.rooms) {
                        val roomId = room.systemsId?.firstOrNull { s: Int ->
                            systemFlat.systemType == s
                        }
                        if (roomId != null)
                            if (!roomFilter) {
                                flat1 = true
                            } else {
                                if (room.title == systemName)
                                    flat1 = true
                            }
                    }
                    if (flat1)
                        tvRoom.setBackgroundResource(R.color.green_room)
                    else
                        tvRoom.setBackgroundResource(R.color.red_room)
                }

                itemView.llSystem.addView(drawableLayout)
            }
        }
        itemView.llIndicatorSystem.removeAllViews()
        indicators?.let { systems ->
            for (indicator: IndicatorRoomType in systems) {
                val inflater = LayoutInflater.from(context)
                val drawableLayout: View = inflater.inflate(R.layout.list_title_table, null)
                val tvRoom: TextView = drawableLayout.findViewById(R.id.tvTableTitle)
                val params = tvRoom.layoutParams as LinearLayout.LayoutParams
                params.height -= 2
                params.width -= 2
                params.setMargins(1, 1, 1, 1)
                tvRoom.layoutParams = params
                // The flat's indicator entries are matched by indicatorId and, under roomFilter,
                // also by roomTitle; their values are then summed.
                val rooms = flat.indicators?.filter {
                    it.indicatorId == indicator.id
                }
                val filteredRooms = if (roomFilter)
                    rooms?.filter {
                        it.roomTitle == systemName
                    }
                else rooms
                // A null value counts as "0", and a non-numeric string makes toInt throw. For
                // example, values "2", null and "3" sum to 5.
                val size = filteredRooms?.sumOf {
                    (it.value ?: "0").toInt()
                }
                // size is null when flat.indicators is null. A null or zero sum both show "-".
                tvRoom.text = if (size != null && size != 0) {
                    size.toString()
                } else "-"
                itemView.llIndicatorSystem.addView(drawableLayout)
            }
        }
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row uses the same layout whatever the viewType.
        return ViewHolder(R.layout.list_item_flats_summary_room_system, parent)
    }

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) :
        BaseViewHolder<ResultFlat>(layoutRes, parent) {
        override fun updateView(item: ResultFlat) {
            // Empty cells for placeholder flats and for flats of another contractor
            if(item.number == Int.MIN_VALUE.toString() || ((contractor?.id != null) && (contractor?.id != item.contractor?.id))){
                itemView.tvFlatNumber.text = ""
                itemView.tvFlatNumber.setBackgroundResource(R.drawable.ic_not_room)
                itemView.llSystem.removeAllViews()
                // Blank rows still get one empty cell per system and per indicator, so their cell
                // counts match those of filled rows.
                systems?.forEach {
                    val inflater = LayoutInflater.from(context)
                    val drawableLayout: View = inflater.inflate(R.layout.list_title_table, null)
                    val tvRoom: TextView = drawableLayout.findViewById(R.id.tvTableTitle)
                    tvRoom.text = ""
                    itemView.llSystem.addView(drawableLayout)
                }
                itemView.llIndicatorSystem.removeAllViews()
                indicators?.forEach {
                    val inflater = LayoutInflater.from(context)
                    val drawableLayout: View = inflater.inflate(R.layout.list_title_table, null)
                    val tvRoom: TextView = drawableLayout.findViewById(R.id.tvTableTitle)
                    tvRoom.text = ""
                    itemView.llIndicatorSystem.addView(drawableLayout)
                }
            } else {

                fillData(item, itemView, roomName, roomFilter)
                itemView.tvFlatNumber.text = item.number.toString()
            }
            // The floor number is set in both branches, so blank rows still show their floor.
            itemView.tvFloorNumber.text = item.floor?.number.toString()
        }
    }
}

/*
 * Builds the cells of a flats summary grid, each showing a flat's number, owner, phones, floor and
 * a coloured status. The caller sets systems, maxFloor and contractor on the adapter.
 * ViewHolder.updateView either draws a cell as an empty slot or fills in the flat's text and calls
 * fillData for the background and status. fillData works out one status per entry in systems and
 * reduces them to complete, in progress or no access. If systems is null when a flat with rooms
 * and systems is bound, no statuses are collected and the flat shows as no access.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.COLOR
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.STATUS
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import java.util.ArrayList

class RoomsAdapter() : BaseAdapter<ResultFlat, RoomsAdapter.ViewHolder>() {
    /**
     * fillData checks each flat against every entry here, matching on systemType.
     */
    var systems: ArrayList<SystemObject>? = null
    var maxFloor: Int = 0
    /**
     * Only a non-null id filters the list: flats whose contractor id differs, including flats with
     * no contractor id, are drawn as empty slots.
     */
    var contractor: BaseShortObject? = null

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutRes = R.layout.list_item_flats_summary_room, parent)
    }

    inner class ViewHolder(
            layoutRes: Int,
            parent: ViewGroup
    ) : BaseViewHolder<ResultFlat>(layoutRes, parent) {

        init {
            this.itemView
        }

        override fun updateView(item: ResultFlat) {
            // Placeholder cells and flats of another contractor are shown as empty slots
            if ((item.number ==Int.MIN_VALUE.toString()) || (this@RoomsAdapter.contractor != null && this@RoomsAdapter.contractor?.id != null && this@RoomsAdapter.contractor?.id !=item.contractor?.id)){
                itemView.findViewById<TextView>(R.id.tvFlatNumber).text=""
                itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.ic_not_room)
                itemView.findViewById<TextView>(R.id.tvOwner).text=""
                itemView.findViewById<TextView>(R.id.tvPhone).text=""
                itemView.findViewById<TextView>(R.id.tvStatus).text=""
                // The floor label is kept on empty slots, so the grid row still shows its floor.
                itemView.findViewById<TextView>(R.id.tvFloorNumber).text=item.floor?.number.toString()
            }else {
                // Every branch of fillData sets both the background and the status text. A
                // recycled holder can therefore never keep the ic_not_room background from an
                // earlier empty slot.
                fillData(item, itemView)
                itemView.findViewById<TextView>(R.id.tvFlatNumber).text = item.number.toString()
                itemView.findViewById<TextView>(R.id.tvPhone).text = item.phones
                itemView.findViewById<TextView>(R.id.tvOwner).text = item.owner
                itemView.findViewById<TextView>(R.id.tvFloorNumber).text = item.floor?.number.toString()
            }

        }
    }

    fun fillData(flat: ResultFlat, itemView: View) {
        var color: COLOR = COLOR.WHITE
        val statusList = arrayListOf<STATUS>()

        // For each system the flat gets exactly one status, so the list holds as many entries as
        // systems has.
        if (flat.rooms.isNotEmpty()&& flat.haveSystem()) {
            systems?.forEach { sys ->
                val workDates = flat.dates?.filter { date ->
                    date.systemId == sys.systemType
                }
                if (!workDates.isNullOrEmpty()) {
                    // The date record with the newest modify value decides the status. A
                    // finishDate gives complete; an open record gives in progress, even if older
                    // records were finished.
                    val maxDate = workDates.maxBy { date -> date.modify }
                    if (maxDate?.finishDate != null)
                        statusList.add(STATUS.COMPLETE)
                    else statusList.add(STATUS.IN_PROGRESS)
                } else {
                    // With no date record for this system, it counts as in progress if any room
                    // lists the system, and as no access otherwise.
                    var found = false
                    flat.rooms.forEach { room ->
                        val roomFilter =
                            room.systemsId?.find { roomSystem -> roomSystem == sys.systemType }
                            if(roomFilter!=null)
                                found=true
                        }
                        if (found) statusList.add(STATUS.IN_PROGRESS)
                        else statusList.add(STATUS.NO_ACCESS)
                    }
            }

            // Worked example: [COMPLETE, NO_ACCESS] shows green and complete, [COMPLETE,
            // IN_PROGRESS] shows yellow, and [NO_ACCESS] or an empty list shows red with no
            // access.
            if (statusList.contains(STATUS.COMPLETE) && !statusList.contains(STATUS.IN_PROGRESS)) {
                itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.access_work_complete)
                itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_green)
            } else if (statusList.contains(STATUS.IN_PROGRESS)) {
                itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.access_work_in_progress)
                itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_yellow)
            } else {
                itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_red)
                itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.no_access_capitalize)
            }
        } else if (flat.rooms.isNotEmpty() && !flat.haveSystem()) {
            itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_red)
            itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.no_access_capitalize)
        } else if (flat.rooms.isEmpty() && flat.noDecision) {
            itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_red)
            itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.no_access_capitalize)
        } else if (flat.rooms.isEmpty() && flat.noAccess) {
            itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_red)
            itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.no_access_capitalize)
        } else {
            itemView.findViewById<TextView>(R.id.tvFlatNumber).setBackgroundResource(R.drawable.bg_room_rounded_corners_dark_red)
            itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.no_access_capitalize)
        }
    }
}

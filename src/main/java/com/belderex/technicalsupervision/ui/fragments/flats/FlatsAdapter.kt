/*
 * Shows ResultFlat items in list_item_room rows, where each row is either a floor label (type
 * Int.MIN_VALUE) or a flat whose tvRoom background colour encodes its document and access state.
 * updateView picks a ViewFlipper child and a style for each item. The tvRoom click listener, set
 * once per holder, looks up the current item at click time and routes it to onFloorClick or
 * onFlatClick. Both paths apply the same contractor and floor-number checks, so those rows show
 * flipper child 1 and ignore clicks.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * contractor is mutable and is read on every bind and click; a null id turns contractor filtering
 * off.
 */
class FlatsAdapter(var contractor: BaseShortObject, private val onFlatClick: (ResultFlat) -> Unit, private val onFloorClick: ((ResultFlat) -> Unit)) : BaseAdapter<ResultFlat, FlatsAdapter.ViewHolder>() {

    inner class ViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : BaseViewHolder<ResultFlat>(layoutRes, parent) {
        init {
            itemView.findViewById<TextView>(R.id.tvRoom).setOnClickListener {
                // adapterPosition is NO_POSITION while the holder is detached or its item is being
                // removed, so the check keeps -1 from indexing items.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item = items?.get(adapterPosition)
                    if (contractor.id != null && item?.contractorid != contractor.id) return@setOnClickListener
                    if(item?.floor?.number == Int.MIN_VALUE.toString()) return@setOnClickListener
                    // A null items list or entry makes item null, so neither callback runs.
                    if (item?.type == Int.MIN_VALUE) item?.let { itf -> onFloorClick(itf) } else item?.let { itf -> onFlatClick(itf) }
                }
            }
        }

        override fun updateView(item: ResultFlat) {

            // Branch order sets precedence: a contractor mismatch, then the floor-number sentinel,
            // then type Int.MAX_VALUE each show flipper child 1 before any styling.
            if (contractor.id != null && item.contractorid != contractor.id) itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1 else {
                if(item.floor?.number==Int.MIN_VALUE.toString()){
                    itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild=1
                }else{
                    if (item.type == Int.MAX_VALUE) itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1 else {
                        itemView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
                        // Floor rows drop the coloured background and show floor.number on one
                        // ellipsized line, or an empty string when floor or its number is null.
                        if (item.type==Int.MIN_VALUE) {
                            itemView.findViewById<TextView>(R.id.tvRoom).setBackgroundColor(Color.TRANSPARENT)
                            itemView.findViewById<TextView>(R.id.tvRoom).setLines(1)
                            itemView.findViewById<TextView>(R.id.tvRoom).ellipsize = TextUtils.TruncateAt.END
                            itemView.findViewById<TextView>(R.id.tvRoom).text = item.floor?.number ?: ""
                        } else {
                            // The first matching condition wins, e.g. a flat with both
                            // haveNoAccessDoc() and noAccess is pink (green with a system), never
                            // blue; haveSystem() makes every branch except the white one green.
                            when {
                                item.haveNoAccessDoc() -> {
                                    if (item.haveSystem()) showGreenText(itemView.findViewById<TextView>(R.id.tvRoom)) else showPinkText(itemView.findViewById<TextView>(R.id.tvRoom))
                                    itemView.findViewById<TextView>(R.id.tvRoom).text = item.number
                                }
                                item.haveCompletedDoc() -> {
                                    showGreenText(itemView.findViewById<TextView>(R.id.tvRoom))
                                    itemView.findViewById<TextView>(R.id.tvRoom).text = item.number
                                }
                                item.noDecision -> {
                                    if (item.haveSystem()) showGreenText(itemView.findViewById<TextView>(R.id.tvRoom)) else showYellowText(itemView.findViewById<TextView>(R.id.tvRoom))
                                    itemView.findViewById<TextView>(R.id.tvRoom).text = item.number
                                }
                                item.noAccess -> {
                                    if (item.haveSystem()) showGreenText(itemView.findViewById<TextView>(R.id.tvRoom)) else showBlueText(itemView.findViewById<TextView>(R.id.tvRoom))
                                    itemView.findViewById<TextView>(R.id.tvRoom).text = item.number
                                }
                                else -> {
                                    // Flats with none of the flags are yellow (green with a
                                    // system) when they have rooms, otherwise white; every flat
                                    // branch sets a background, replacing the transparent one a
                                    // recycled floor row may carry.
                                    if (item.rooms.isNotEmpty()) {
                                        if (item.haveSystem()) showGreenText(itemView.findViewById<TextView>(R.id.tvRoom)) else showYellowText(itemView.findViewById<TextView>(R.id.tvRoom))
                                        itemView.findViewById<TextView>(R.id.tvRoom).text = item.number
                                    } else {
                                        showWhiteText(itemView.findViewById<TextView>(R.id.tvRoom))
                                        itemView.findViewById<TextView>(R.id.tvRoom).text = item.number
                                    }
                                }
                            }
                        }

                    }
                }


            }
        }
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(R.layout.list_item_room, parent)

    /**
     * Each show helper only swaps the tvRoom background drawable; the text colour is not changed.
     */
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
}

package com.belderex.technicalsupervision.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of items; each holder binds its item in updateView. Setting items redraws the list.
 */
abstract class BaseAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    var items: List<T>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onItemClickListener: ((item: T, position: Int, view: View) -> Unit)? = null

    fun getItem(position: Int): T? = items?.getOrNull(position)

    /**
     * A row tap hands over the item, its position and the row view.
     */
    fun setOnItemClickListener(listener: (item: T, position: Int, view: View) -> Unit) {
        onItemClickListener = listener
    }

    abstract fun newViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = newViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.let { item ->
            holder.updateView(item)
            onItemClickListener?.let { listener ->
                holder.itemView.setOnClickListener { listener(item, holder.adapterPosition, it) }
            }
        }
    }

    override fun getItemCount() = items?.size ?: 0
}

package com.belderex.technicalsupervision.ui.base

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

    fun getItem(position: Int): T? = items?.getOrNull(position)

    abstract fun newViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = newViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.let { holder.updateView(it) }
    }

    override fun getItemCount() = items?.size ?: 0
}

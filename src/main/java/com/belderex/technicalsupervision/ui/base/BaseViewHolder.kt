/*
 * Base RecyclerView holder that inflates the given layout against the parent without attaching it,
 * and leaves binding to updateView, which does nothing unless a subclass overrides it.
 */
package com.belderex.technicalsupervision.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(
    layoutRes: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
) {

    val context: Context
        get() = itemView.context

    open fun updateView(item: T) {
    }
}

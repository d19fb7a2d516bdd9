package com.belderex.technicalsupervision.ui.activities.login

import android.view.ViewGroup
import android.widget.TextView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.NewUser
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

/**
 * Saved logins; a tap hands the login name to the listener.
 */
class LoginAdapter : BaseAdapter<NewUser, LoginAdapter.ViewHolder>() {

    private var onLoginClickListener: OnLoginClickListener? = null

    fun setOnLoginClickListener(listener: OnLoginClickListener) {
        onLoginClickListener = listener
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_text_view, parent)

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<NewUser>(layoutRes, parent) {
        override fun updateView(item: NewUser) {
            val name = item.login ?: ""
            itemView.findViewById<TextView>(R.id.tvTitle).text = name
            itemView.setOnClickListener { onLoginClickListener?.onLoginClick(name) }
        }
    }

    interface OnLoginClickListener {
        fun onLoginClick(name: String)
    }
}

/*
 * Shows addresses grouped by check date. Each row takes a pair of an optional Calendar and its
 * addresses, writes a date heading, and fills a nested RecyclerView with a new AddressesAdapter.
 * That adapter gets the same three callbacks, so item clicks in the nested lists bypass this
 * adapter entirely.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import java.util.Calendar

class AddressesGroupAdapter(
	private val onItemClick: (AddressObject) -> Unit,
	private val onOnOffClick: (AddressObject, View) -> Unit,
	private val onSyncClick: (AddressObject) -> Unit) : BaseAdapter<Pair<Calendar?, List<AddressObject>>, AddressesGroupAdapter.ViewHolder>() {

	inner class ViewHolder(layout: Int, parent: ViewGroup) : BaseViewHolder<Pair<Calendar?, List<AddressObject>>>(layout, parent) {

		override fun updateView(item: Pair<Calendar?, List<AddressObject>>) = with (itemView) {
				// A null date picks a separate string, so a group without a date still gets a
				// heading rather than an empty label.
				if (item.first != null) {
					findViewById<TextView>(R.id.dateTextView).text = context.getString(R.string.check_for, item.first!!.dateShortFormat())
				} else {
					findViewById<TextView>(R.id.dateTextView).text = context.getString(R.string.check_date_not_install)
				}
				// A new AddressesAdapter is built on every bind, so a recycled row never keeps the
				// addresses of the group it showed before.
				findViewById<RecyclerView>(R.id.addressRecyclerView).adapter = AddressesAdapter(onItemClick, onOnOffClick, onSyncClick).apply { items = item.second }
		}
	}

	override fun newViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(R.layout.list_item_address_group, parent)
}

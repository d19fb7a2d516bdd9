/*
 * Adds the distinct system ids from all room types to the list held by systemList, keeping
 * first-seen order and existing entries, and returns that same list.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.RoomType

import kotlin.jvm.internal.Ref

class SystemsCollector(
	private val systemList: Ref.ObjectRef<ArrayList<Int>>
) : (List<RoomType>) -> ArrayList<Int> {

	override fun invoke(roomTypes: List<RoomType>): ArrayList<Int> {
		roomTypes.forEach { roomType ->
			roomType.systems?.forEach { system ->
				if (!systemList.element.contains(system)) {
					systemList.element.add(system)
				}
			}
		}
		return systemList.element
	}
}

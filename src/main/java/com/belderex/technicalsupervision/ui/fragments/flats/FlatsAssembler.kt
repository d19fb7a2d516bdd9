/*
 * Links each flat in the presenter's flat list to its entrance, floor, contractor and rooms, found
 * by id in the presenter's other lists, and returns that same list; the incoming pages are not
 * read.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room

class FlatsAssembler(private val presenter: FlatsPresenter) :
	(List<BaseListResponse<Room>>) -> ArrayList<ResultFlat> {
	override fun invoke(it: List<BaseListResponse<Room>>): ArrayList<ResultFlat> {
		presenter.listFlats.forEach { flat ->
			flat.entrance = presenter.entranceList.find { it.id == flat.entranceId }
			flat.floor = presenter.floorList.find { it.id == flat.floorId }
			presenter.contractorList.find { it.id == flat.contractorid }?.let {
				flat.contractor = BaseShortObject(it.id, it.title)
			}
			// Rooms are rebuilt on every call, so a second run does not duplicate them.
			flat.rooms = arrayListOf()
			presenter.listRoom.forEach { room ->
				if (flat.id == room.flatId) {
					flat.rooms.add(room)
				}
			}
		}
		return presenter.listFlats
	}
}

/*
 * Handles one page of room types. It shows progress on the main looper, stores the reported total
 * in the caller's shared count ref and bumps the shared page ref. It then returns the DAO's result
 * for saving the page.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseListResponse
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.ext.runOnMainLooper

import kotlin.jvm.internal.Ref

class RoomTypeListHandler(
        private var recordCount: Ref.IntRef,
        private var page: Ref.IntRef,
        private val presenter: SynchronizePresenterNew
) : (BaseListResponse<RoomType>) -> Boolean {

    override fun invoke(p1: BaseListResponse<RoomType>): Boolean {
        runOnMainLooper { presenter.viewState.showLoadingString(RequestType.ROOM_TYPE.stringId) }
        // A null dataCount is stored as 0.
        recordCount.element = p1.dataCount ?: 0
        page.element++
        return presenter.database.appDao().updateRoomType(p1.data)
    }

}

/*
 * Handles an AcceptFact response by clearing the record's upload flag, marking it deleted and
 * saving it locally.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.BaseResponse

import kotlin.collections.arrayListOf

internal class MarkAcceptFactDeleted constructor(private val acceptfact: AcceptFact, private val worker: UploadWorker) :
    (BaseResponse<AcceptFact>) -> Boolean {
    override fun invoke(success: BaseResponse<AcceptFact>): Boolean {
        acceptfact.run {
            upload = false
            // This handler only ever sets the worker's wasUploadSomething flag to true and never
            // clears it.
            worker.wasUploadSomething = true
            deleted = true
            // The record is saved as a one-element list, and the DAO's Boolean result becomes this
            // handler's return value.
            return worker.database.acceptFactDao().updateAcceptFactList(arrayListOf(acceptfact))
        }
    }
}

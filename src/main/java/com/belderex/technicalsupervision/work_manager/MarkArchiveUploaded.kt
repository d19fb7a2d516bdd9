/*
 * Handles an Archive response by clearing the archive's upload flag, raising the worker's flag and
 * saving the archive locally.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BaseResponse

import kotlin.collections.arrayListOf

internal class MarkArchiveUploaded constructor(private val archive: Archive, private val worker: UploadWorker) :
    (BaseResponse<Archive>) -> Boolean {
    override fun invoke(success: BaseResponse<Archive>): Boolean {
        archive.run {
            upload = false
            worker.wasUploadSomething = true
            // The archive is wrapped in a one-element list, and updateArchive's Boolean result is
            // returned to the caller.
            return worker.database.appDao().updateArchive(arrayListOf(archive))
        }
    }
}

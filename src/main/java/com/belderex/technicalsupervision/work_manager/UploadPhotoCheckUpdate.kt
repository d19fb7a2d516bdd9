/*
 * After a photo check send is answered, ignores the response, clears the photo check's upload
 * flag, sets the worker's wasUploadSomething, and returns the DAO's Boolean result.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.PhotoCheck

class UploadPhotoCheckUpdate(private val photoCheck: PhotoCheck, private val worker: UploadWorker): (BaseResponse<PhotoCheck>) -> Boolean {
    override fun invoke(it: BaseResponse<PhotoCheck>): Boolean {
        photoCheck.upload = false
        worker.wasUploadSomething = true
        return worker.database.photoCheckDao().updatePhotoCheck(arrayListOf(photoCheck))
    }
}

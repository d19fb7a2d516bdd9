/*
 * After one photo check is sent, clears its upload flag and saves it through photoCheckDao,
 * returning the DAO's Boolean.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BaseResponse
import com.belderex.technicalsupervision.data.PhotoCheck

internal class UploadPhotoHandler(private val photoCheck: PhotoCheck, private val presenter: SynchronizePresenterNew) :  (BaseResponse<PhotoCheck>) -> Boolean{
        override fun invoke(it: BaseResponse<PhotoCheck>): Boolean {
            // The flag is changed on the same object that was sent, just before it is stored.
            photoCheck.upload = false
            return presenter.database.photoCheckDao().updatePhotoCheck(arrayListOf(photoCheck))
        }
}

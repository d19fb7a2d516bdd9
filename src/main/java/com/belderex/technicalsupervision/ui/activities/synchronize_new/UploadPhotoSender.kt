/*
 * Sends one photo check for an address. It first adds the local file's size to the presenter's
 * running contentSize and posts a loading message to the main looper. It then sends the photo and
 * maps the response through UploadPhotoHandler.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ext.runOnMainLooper
import org.reactivestreams.Publisher
import java.io.File

internal class UploadPhotoSender(private val presenter: SynchronizePresenterNew, private val address: AddressObject) :  (PhotoCheck) -> Publisher<out Boolean>{
        override fun invoke(photoCheck: PhotoCheck): Publisher<out Boolean> {

            // размер отправляемых фото в мегабайтах
            val f = File(photoCheck.fullUrl)
            // A missing file adds nothing to contentSize, but the send still goes ahead.
            if (f.exists()) {
                // Divides by 1048576 bytes per megabyte, so a 2,621,440-byte file adds 2.5.
                presenter.contentSize += f.length() / 1048576f
            }

            // Runs when invoke is called, before the returned stream is subscribed.
            runOnMainLooper(UploadPhotoLoading(presenter, photoCheck, address))

            return presenter.newApi
                .sendPhotoCheck(photoCheck)
                .map(UploadPhotoHandler(photoCheck, presenter))
                .toFlowable()
        }
}

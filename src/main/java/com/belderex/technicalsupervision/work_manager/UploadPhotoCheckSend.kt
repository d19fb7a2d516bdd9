/*
 * Sends one photo check through the worker's API after adding its local file size to the worker's
 * running contentSize, then updates it locally with UploadPhotoCheckUpdate.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.PhotoCheck

import java.io.File

import org.reactivestreams.Publisher

class UploadPhotoCheckSend(private val worker: UploadWorker): (PhotoCheck) -> Publisher<out Boolean> {
    override fun invoke(photoCheck: PhotoCheck): Publisher<out Boolean> {
        // Accumulate the uploaded size in megabytes
        val f = File(photoCheck.fullUrl)
        // A missing file adds nothing; the size is added when invoke runs, before the send, so it
        // counts even if the send fails.
        if (f.exists()) {
            // Float division: a 524288-byte file adds 0.5.
            worker.contentSize += f.length() / (1024f * 1024f);
        }
        return worker.newApi.sendPhotoCheck(photoCheck).map(UploadPhotoCheckUpdate(photoCheck, worker)).toFlowable()
    }
}

/*
 * Sends one Archive through worker.newApi.toArchive, and maps the response with
 * MarkArchiveUploaded into the DAO's Boolean result.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.data.BaseResponse

import org.reactivestreams.Publisher

internal class UploadArchive constructor(private val worker: UploadWorker) :
    (Archive) -> Publisher<out Boolean> {
    override fun invoke(archive: Archive): Publisher<out Boolean> {
        val apiResult = worker.newApi.toArchive(archive)

        val onSuccess: (BaseResponse<Archive>) -> Boolean = MarkArchiveUploaded(
            archive,
            worker
        )

        // The local update happens inside map, so it follows the API response rather than running
        // at call time.
        return apiResult.map(onSuccess).toFlowable()
    }
}

/*
 * Asks the API to delete an archive. Only once the response arrives does it remove the local
 * archive row by objectSystemId and set the worker's upload flag. An API error skips both.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.Archive
import org.reactivestreams.Publisher

internal class ArchiveDeleteStep(private val worker: UploadWorker) : (Archive) -> Publisher<Unit> {
    override fun invoke(archive: Archive): Publisher<Unit> {
        return worker.newApi
            .deleteArchive(archive)
            .map {
                worker.database.appDao().deleteArchiveForId(archive.objectSystemId)
                worker.wasUploadSomething = true
            }
            .toFlowable()
    }
}

/*
 * Sends a system status to the API. Once the response arrives, the status is marked not for upload
 * and deleted, the worker's flag is set, and the row is saved, emitting the DAO's Boolean result.
 * An API error leaves the local status unchanged.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.SystemStatus
import org.reactivestreams.Publisher

internal class WorkStateStep(private val worker: UploadWorker) : (SystemStatus) -> Publisher<Boolean> {
    override fun invoke(systemStatus: SystemStatus): Publisher<Boolean> {
        return worker.newApi
            .sendWorkState(systemStatus)
            .map {
                systemStatus.upload = false
                systemStatus.deleted = true
                worker.wasUploadSomething = true
                worker.database.systemStatusDao().updateSystemStatus(systemStatus)
            }
            .toFlowable()
    }
}

/*
 * Sends a work type's id, flag and percent through the worker's API, then maps the reply through
 * UploadWorkTypeUpdate and returns the resulting Boolean as a Flowable.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.WorkTypeOnObject

import org.reactivestreams.Publisher

class UploadWorkTypeSend(private val worker: UploadWorker): (WorkTypeOnObject) -> Publisher<out Boolean> {
    override fun invoke(workType: WorkTypeOnObject): Publisher<out Boolean> =
        worker.newApi.sendWorktypeOnObject(workType.id, workType.flag, workType.percent)
        .map(UploadWorkTypeUpdate(workType, worker)).toFlowable()
}

/*
 * Turns one binding into a Flowable that sends its id and inactive flag through the worker's API,
 * then clears its upload flag locally via UploadBindingUpdate.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BindObjectTechnology

import org.reactivestreams.Publisher

class UploadBindingSend(private val worker: UploadWorker): (BindObjectTechnology) -> Publisher<out Boolean> {
    /**
     * The publisher emits the DAO update's Boolean; toFlowable converts the mapped result to the
     * Publisher type this function must return.
     */
    override fun invoke(binding: BindObjectTechnology): Publisher<out Boolean> =
        worker.newApi.sendBindingTechnology(binding.id, binding.inactive)
            .map(UploadBindingUpdate(binding, worker)).toFlowable()
}

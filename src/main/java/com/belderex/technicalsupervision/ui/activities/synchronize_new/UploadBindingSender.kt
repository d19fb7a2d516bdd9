/*
 * Sends one binding to the server by showing a loading message, appending the binding's text to
 * presenter.saveObjectToFile, and calling the API.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindObjectTechnology
import com.belderex.technicalsupervision.ext.runOnMainLooper
import org.reactivestreams.Publisher

internal class UploadBindingSender(private val presenter: SynchronizePresenterNew) :  (BindObjectTechnology) -> Publisher<out Boolean>{
        override fun invoke(binding: BindObjectTechnology): Publisher<out Boolean> {
            // This step and the append below run as soon as invoke is called, before the returned
            // stream is subscribed.
            runOnMainLooper(UploadBindingLoading(presenter))
            presenter.saveObjectToFile += "$binding\n"

            // The response is mapped through UploadBindingHandler and returned as a Flowable to
            // match the Publisher type.
            return presenter.newApi
                .sendBindingTechnology(binding.id, binding.inactive)
                .map(UploadBindingHandler(binding, presenter))
                .toFlowable()
        }
}

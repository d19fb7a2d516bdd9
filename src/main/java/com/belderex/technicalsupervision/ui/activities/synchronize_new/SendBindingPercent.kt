/*
 * For one binding, shows percent progress for the address, sends the binding's percent and id to
 * the server, and on response clears the binding's local upload flag.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.ext.runOnMainLooper

import org.reactivestreams.Publisher

class SendBindingPercent(private val presenter: SynchronizePresenterNew,
                         private val address: AddressObject) : (BindingObjectSystem) -> Publisher<out Boolean>{

    override fun invoke(binding: BindingObjectSystem): Publisher<out Boolean> {

        // The message is handed to runOnMainLooper before the request is built.
        runOnMainLooper(ShowSppProgress(presenter, address))

        // Only percent and id are sent; MarkBindingUploaded then saves the binding with upload
        // cleared and supplies true.
        return presenter.newApi.sendSPP(binding.percent, binding.id)
                .map(MarkBindingUploaded(binding, presenter)).toFlowable()
    }
}

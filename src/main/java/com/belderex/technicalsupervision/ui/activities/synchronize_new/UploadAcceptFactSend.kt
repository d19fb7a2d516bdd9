/*
 * Sends one accept fact to the server as a Publisher. It first posts a loading message for the
 * address to the main looper, then calls the API. When the reply arrives, UploadAcceptFactResult
 * marks and saves the record.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AcceptFact
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.ext.runOnMainLooper

import org.reactivestreams.Publisher

class UploadAcceptFactSend(
    private val spn: SynchronizePresenterNew,
    private val address: AddressObject
) : (AcceptFact) -> Publisher<out Boolean> {
    override fun invoke(acceptfact: AcceptFact): Publisher<out Boolean> {
        runOnMainLooper(UploadAcceptFactLoading(spn, address))
        // The Flowable emits the boolean from the database update, which matches the Publisher
        // return type.
        return spn.newApi.sendAcceptFact(acceptfact)
            .map(UploadAcceptFactResult(acceptfact, spn))
            .toFlowable()
    }

}

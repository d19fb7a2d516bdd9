/*
 * Stamps each Psd with the captured address object's id and wraps it in a one-item Flowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Psd
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/** Записывает в пдс id адреса */
internal class SynchronizePresenterNewPsdObjectId(private val addressObject: AddressObject) :
    Function1<Psd, Publisher<Psd?>> {
    /**
     * apply changes the incoming document in place, so the emitted item is that same instance.
     */
    override fun invoke(doc: Psd): Publisher<Psd?> = Flowable.just(doc.apply {
        this.objectId = addressObject.id
    })
}

/*
 * Stamps each Smeta with the captured address object's id and emits it as a one-item Flowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Smeta
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/** Записывает id для смет */
internal class SynchronizePresenterNewSmetaObjectId(private val addressObject: AddressObject) :
    Function1<Smeta, Publisher<Smeta?>> {
    /**
     * apply changes the incoming Smeta in place, so the emitted item is that same instance.
     */
    override fun invoke(doc: Smeta): Publisher<Smeta?> = Flowable.just(doc.apply {
        this.objectId = addressObject.id
    })
}

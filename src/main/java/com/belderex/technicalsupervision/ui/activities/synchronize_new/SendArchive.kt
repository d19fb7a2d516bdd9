/*
 * For one archive, shows archive progress, sends the archive to the server and, on response, marks
 * it uploaded locally through MarkArchiveUploaded.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.ext.runOnMainLooper

import org.reactivestreams.Publisher

class SendArchive(
    private val presenter: SynchronizePresenterNew,
    private val address: AddressObject
) : (Archive) -> Publisher<out Boolean> {

    override fun invoke(archive: Archive): Publisher<out Boolean> {

        // Progress is handed to runOnMainLooper before the network call is built.
        runOnMainLooper(ShowArchiveProgress(presenter, address))

        // The Boolean from MarkArchiveUploaded is converted with toFlowable to fit the Publisher
        // return type.
        return presenter.newApi.toArchive(archive)
            .map(MarkArchiveUploaded(archive, presenter)).toFlowable()
    }
}

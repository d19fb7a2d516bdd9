/*
 * For one archive, shows a delete progress message, calls the delete endpoint and, once it
 * answers, removes the local record through DeleteArchiveOnResponse.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Archive
import com.belderex.technicalsupervision.ext.runOnMainLooper

import org.reactivestreams.Publisher

class DeleteArchive(
    private val presenter: SynchronizePresenterNew,
    private val address: AddressObject
) : (Archive) -> Publisher<out Unit> {

    override fun invoke(archive: Archive): Publisher<out Unit> {

        // The progress text is handed to runOnMainLooper before the request is built, so the UI
        // update is not made on this calling thread.
        runOnMainLooper(ShowArchiveDeleteProgress(presenter, address))

        // toFlowable converts the mapped result to match the Publisher return type.
        return presenter.newApi.deleteArchive(archive)
            .map(DeleteArchiveOnResponse(presenter, archive)).toFlowable()
    }
}

/*
 * Maps each binding to a Publisher by calling fetchStages with the presenter's
 * onlyCalculatePercent flag and two message handlers, then converting the result with toFlowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.ext.fetchStages
import org.reactivestreams.Publisher

internal class SynchronizePresenterNewStageFetcher(private val presenter: SynchronizePresenterNew) :
    Function1<BindingObjectSystem, Publisher<out BindingObjectSystem>> {
    /**
     * New handler objects are built on every call, and each one posts its message to the main
     * looper through runOnMainLooper.
     */
    override fun invoke(binding: BindingObjectSystem) =
        binding.fetchStages(
            presenter.onlyCalculatePercent,
            SynchronizePresenterNewSecondaryMessageHandler(presenter),
            SynchronizePresenterNewLoadingMessageHandler(presenter)
        ).toFlowable()
}

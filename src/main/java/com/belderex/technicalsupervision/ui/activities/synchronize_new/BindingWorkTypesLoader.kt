/*
 * Queries the archive work types for a binding's id and maps the result through a
 * BindingArchiveUpdater built for that binding. It then exposes the updated binding as a Publisher
 * using toFlowable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindingObjectSystem
import org.reactivestreams.Publisher

class BindingWorkTypesLoader(private val presenter: SynchronizePresenterNew): (BindingObjectSystem) -> Publisher<out BindingObjectSystem> {
    override fun invoke(it: BindingObjectSystem): Publisher<out BindingObjectSystem> =
            presenter.database.archiveDao().getWorkTypesOnObjectArchiveForBinding(it.id)
                    .map(BindingArchiveUpdater(it, presenter)::invoke).toFlowable()
}

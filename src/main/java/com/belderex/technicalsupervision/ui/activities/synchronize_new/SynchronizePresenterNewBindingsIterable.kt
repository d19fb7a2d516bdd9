/*
 * Identity mapping that hands a list of possibly null bindings back unchanged, typed as an
 * Iterable.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindingObjectSystem

internal object SynchronizePresenterNewBindingsIterable :
    Function1<List<BindingObjectSystem?>, Iterable<BindingObjectSystem?>> {
    override fun invoke(it: List<BindingObjectSystem?>) = it
}

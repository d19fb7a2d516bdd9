/*
 * Hands back the binding list itself typed as an Iterable; no copy or filtering is done, and an
 * empty list stays empty.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindingObjectSystem

object BindingListToIterable : (List<BindingObjectSystem>) -> Iterable<BindingObjectSystem>{

    override fun invoke(bindings: List<BindingObjectSystem>): Iterable<BindingObjectSystem> {
        return bindings
    }
}

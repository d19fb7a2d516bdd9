/*
 * Returns the list of BindingObjectSystem records as an Iterable; no filtering, copying or
 * reordering is done here.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BindingObjectSystem

private object BindingsAsIterable : (List<BindingObjectSystem>) -> Iterable<BindingObjectSystem> {
    override fun invoke(bindings: List<BindingObjectSystem>): Iterable<BindingObjectSystem> {
        return bindings
    }
}

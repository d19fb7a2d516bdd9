/*
 * Returns the binding list itself as an Iterable, so each binding can be emitted separately.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.BindObjectTechnology

object UploadBindingsFlatten: (List<BindObjectTechnology>) -> Iterable<BindObjectTechnology> {
    override fun invoke(it: List<BindObjectTechnology>): Iterable<BindObjectTechnology> = it
}

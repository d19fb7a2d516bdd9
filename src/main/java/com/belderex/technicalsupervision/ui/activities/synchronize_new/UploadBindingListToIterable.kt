/*
 * Returns the binding list itself, typed as Iterable, so a list can be handed on as its separate
 * elements.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.BindObjectTechnology

internal object UploadBindingListToIterable : (List<BindObjectTechnology>) -> Iterable<BindObjectTechnology> {
        override fun invoke(it: List<BindObjectTechnology>): Iterable<BindObjectTechnology> {
            return it
        }
}

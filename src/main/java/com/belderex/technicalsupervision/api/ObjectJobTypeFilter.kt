/*
 * Turns an id into one OData filter clause; for example, 5 gives (ObjectJobTypesID eq 5).
 */
package com.belderex.technicalsupervision.api

internal object ObjectJobTypeFilter : (Int) -> CharSequence {
    override fun invoke(id: Int): CharSequence {
        return "(ObjectJobTypesID eq $id)"
    }
}

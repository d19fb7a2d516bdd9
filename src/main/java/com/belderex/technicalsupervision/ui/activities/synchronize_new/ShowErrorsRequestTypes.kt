/*
 * Returns the request type list unchanged, typed as an Iterable so its items can be taken one by
 * one.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.RequestType

object ShowErrorsRequestTypes : (List<RequestType>) -> Iterable<RequestType>{
    override fun invoke(it: List<RequestType>): Iterable<RequestType> {
        return it
    }
}

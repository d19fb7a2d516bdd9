/*
 * Returns the accept fact list unchanged, typed as an Iterable so its items can be taken one by
 * one.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.data.AcceptFact

object UploadAcceptFactsMapper : (List<AcceptFact>) -> Iterable<AcceptFact>{
    override fun invoke(it: List<AcceptFact>): Iterable<AcceptFact> {
        return it
    }

}

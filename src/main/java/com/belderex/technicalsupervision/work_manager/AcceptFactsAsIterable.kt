/*
 * Hands a list of AcceptFact records back as an Iterable, returning the same list instance without
 * copying it.
 */
package com.belderex.technicalsupervision.work_manager

import com.belderex.technicalsupervision.data.AcceptFact

private object AcceptFactsAsIterable : (List<AcceptFact>) -> Iterable<AcceptFact> {
    override fun invoke(acceptfacts: List<AcceptFact>): Iterable<AcceptFact> {
        return acceptfacts
    }
}

package com.belderex.technicalsupervision.ui.fragments.work_acceptance

/**
 * Accepts a list of Long values, discards it and returns Unit.
 */
private object InsertedIdsIgnoreFunction : Function1<List<Long>, Unit> {
    override fun invoke(it: List<Long>) = Unit
}

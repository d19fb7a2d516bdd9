package com.belderex.technicalsupervision.ui.fragments.work_acceptance

/**
 * Completion callback that takes a Unit result and does nothing.
 */
private object SaveDoneHandler : Function1<Unit, Unit> {
    override fun invoke(it: Unit) = Unit
}

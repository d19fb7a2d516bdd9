/*
 * Passes every Throwable it receives to the presenter's onError handler.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

class ErrorReporter(private val presenter: SynchronizePresenterNew): (Throwable) -> Unit {
    override fun invoke(it: Throwable) = presenter.onError(it)
}

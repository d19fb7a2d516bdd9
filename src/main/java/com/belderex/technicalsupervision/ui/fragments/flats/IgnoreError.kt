/*
 * Error handler that discards any Throwable passed to it and does nothing.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

private object IgnoreError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }

}

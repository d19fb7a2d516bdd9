/*
 * Error callback that discards the throwable and does nothing.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

internal object IgnoreError : Function1<Throwable, Unit> {
	override fun invoke(it: Throwable) {
	}
}

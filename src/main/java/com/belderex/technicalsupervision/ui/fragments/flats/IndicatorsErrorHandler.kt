/*
 * Error consumer that silently discards every Throwable.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

object IndicatorsErrorHandler : (Throwable) -> Unit {

	// Errors are ignored
	override fun invoke(it: Throwable) {
	}
}

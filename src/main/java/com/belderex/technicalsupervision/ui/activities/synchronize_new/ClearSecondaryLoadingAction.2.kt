package com.belderex.technicalsupervision.ui.activities.synchronize_new

/**
 * Clears the secondary loading line by showing an empty string.
 */
internal class ClearSecondaryLoadingAction(private val presenter: SynchronizePresenterNew) : Function0<Unit> {
	override fun invoke() {
		presenter.viewState.showSecondaryLoadingString("")
	}
}

/*
 * Clears the view's secondary loading text by passing it an empty string.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

class ClearSecondaryLoadingAction(
        private val presenter: SynchronizePresenterNew
) : () -> Unit {

    override fun invoke() = presenter.viewState.showSecondaryLoadingString("")

}

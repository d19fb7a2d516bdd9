/*
 * Passes a fixed loading message to the presenter's view state; it takes no input and returns
 * nothing.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize_new

internal class UserCheckLoadingStep(
        private val presenter: SynchronizePresenterNew
) : () -> Unit {
    override fun invoke() {
        presenter.viewState.showLoadingString("Отправляем пользовательскиие проверки")
    }
}

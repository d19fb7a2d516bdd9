/*
 * Supplies the CreatePdfView$$State instance that Moxy uses as the view state for
 * CreatePdfDialogPresenter.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_pdf

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreatePdfDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `CreatePdfView$$State`()
	}
}

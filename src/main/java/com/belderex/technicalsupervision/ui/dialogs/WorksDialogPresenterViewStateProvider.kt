/*
 * Supplies the view state for WorksDialogPresenter, creating a new WorksView$$State on each
 * request.
 */
package com.belderex.technicalsupervision.ui.dialogs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorksDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorksView$$State`()
}

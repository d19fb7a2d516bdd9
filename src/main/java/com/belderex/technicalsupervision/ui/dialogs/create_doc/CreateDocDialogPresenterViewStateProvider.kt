/*
 * Gives Moxy a new CreateDocView$$State whenever the presenter needs a view state to queue
 * commands.
 */
package com.belderex.technicalsupervision.ui.dialogs.create_doc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateDocDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateDocView$$State`()
}

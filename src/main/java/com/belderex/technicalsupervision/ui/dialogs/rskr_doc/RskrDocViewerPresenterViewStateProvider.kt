/*
 * Supplies the presenter with a new RskrDocViewerView$$State object as its view state on each
 * request.
 */
package com.belderex.technicalsupervision.ui.dialogs.rskr_doc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RskrDocViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RskrDocViewerView$$State`()
    }
}
